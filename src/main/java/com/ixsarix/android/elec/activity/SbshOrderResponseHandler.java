/*
 * Async HTTP callback for the pay and appraisal request. On failure it sets payRemark to the
 * network message, closes the dialog and toasts it. A response is parsed by
 * OrderApi.parsePayAppraise and follows the same bind-or-toast rule as what 3 in
 * SbshOrderMessageHandler.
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

class SbshOrderResponseHandler extends TextHttpResponseHandler {
	final SbshOrderInfoActivity activity;
	
	SbshOrderResponseHandler(SbshOrderInfoActivity activity){
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		activity.payRemark = activity.getResources().getString(R.string.reminder_networkerror);
		activity.progressDialog.dismiss();
		ToastUtils.show(activity, activity.payRemark);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString) {
		activity.progressDialog.dismiss();
		Map<String, Object> map = OrderApi.parsePayAppraise(responseString);
		// payInfo and appraise are stored before the result is checked, so they are replaced even
		// when payResult is not 1.
		activity.payInfo = (PayInfo) map.get("payInfo");
		activity.appraise = (Appraise) map.get("appraise");
		// The map holds result as a String, and Integer.parseInt is applied to it directly, so it
		// must be numeric text.
		activity.payResult = Integer.parseInt((String) map.get("result"));
		activity.payRemark = (String) map.get("remark");
		if (activity.grabResult != -10001 && activity.payResult != -10001) {
			activity.progressDialog.dismiss();
		}
		// Only 1 binds the appraisal; any other value shows the server's payRemark.
		if (activity.payResult == 1) {// 1: 成功
			activity.bindAppraisal();
		} else {
			ToastUtils.show(activity, activity.payRemark);
		}
	}
}
