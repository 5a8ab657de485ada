/*
 * Stores the estimated pay info and appraisal from the pay reply on OrderInfoActivity. It then
 * shows the appraisal when the result is 1, or toasts the remark. It shares the progress dialog
 * and the -10001 check with the order-detail request, reading the resultCode set there. There is
 * no try block, so a missing or non-numeric "result" throws from onSuccess.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.api.OrderApi;
import com.ixsarix.android.elec.common.ToastUtils;
import com.ixsarix.android.elec.domain.Appraise;
import com.ixsarix.android.elec.domain.PayInfo;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;

class OrderPayInfoHandler extends TextHttpResponseHandler {
	final OrderInfoActivity activity;

	OrderPayInfoHandler(OrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
		activity.progressDialog.dismiss();
		ToastUtils.showToast(activity, activity.remark);
	}

	@Override
	public void onSuccess(int arg0, Header[] arg1, String arg2) {
		activity.progressDialog.dismiss();
		Map<String, Object> map = OrderApi.parseEstimatePay(arg2);
		activity.payInfo = (PayInfo) map.get("payInfo");
		activity.appraise =( Appraise) map.get("appraise");
		activity.payResult = Integer.parseInt((String) map.get("result"));
		activity.remark = (String) map.get("remark");	
		if (activity.resultCode != -10001 && activity.payResult !=-10001) {
			
			activity.progressDialog.dismiss();
		}
		if (activity.payResult != 1) {
			ToastUtils.showToast(activity, activity.remark);
		} else {
			activity.showAppraise();
		}
	}

}
