/*
 * Handles the pay info reply on the order detail screen. It stores pay info, appraisal, payResult
 * and remark on the activity, then binds the appraisal when payResult is 1 or toasts the remark
 * otherwise, the same steps ElecOrderHandler takes for message 3.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.OrderApi;
import com.ixsarix.android.elec.common.ToastUtils;
import com.ixsarix.android.elec.domain.Appraise;
import com.ixsarix.android.elec.domain.PayInfo;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;

class PayInfoResponseHandler extends TextHttpResponseHandler {

	final PdfxjElecOrderInfoActivity activity;

	PayInfoResponseHandler(PdfxjElecOrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
		activity.progressDialog.dismiss();
		activity.dialogMessage = activity.getResources().getString(R.string.network_error);
		ToastUtils.show(activity, activity.dialogMessage);
	}

	@Override
	public void onSuccess(int arg0, Header[] arg1, String arg2) {
		activity.progressDialog.dismiss();
		Map<String, Object> resultMap = OrderApi.parseEstimatePay(arg2);
		activity.payInfo = (PayInfo) resultMap.get("payInfo");
		activity.appraise = (Appraise) resultMap.get("appraise");
		// The result arrives as a string and is parsed here; a missing or non-numeric value throws
		// NumberFormatException, since nothing in this method catches it.
		activity.payResult = Integer.parseInt(((String) resultMap.get("result")));
		activity.dialogMessage = (String) resultMap.get("remark");
		if ((activity.resultCode != -10001) && (activity.payResult != -10001)) {
			activity.progressDialog.dismiss();
		}
		if (activity.payResult != 1) {
			ToastUtils.show(activity, activity.dialogMessage);
		} else {
			activity.bindAppraise();
		}
	}

}
