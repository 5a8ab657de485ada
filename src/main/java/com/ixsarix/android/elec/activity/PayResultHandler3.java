/*
 * Handles the HTTP response of a payment request for the pay activity. Both outcomes first dismiss
 * the progress dialog. A failure shows the network tip. A success parses the body, stores
 * resultCode and resultMessage on the activity and shows the message. A result of 1 also hides the
 * payment panels, sets activity result 22 and finishes the activity.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;

/**
 * 支付结果请求回调对象。
 */
class PayResultHandler3 extends TextHttpResponseHandler {

	final UserPayActivity payActivity;

	PayResultHandler3(UserPayActivity payActivity) {
		this.payActivity = payActivity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		payActivity.progressDialog.dismiss();
		payActivity.resultMessage = payActivity.getResources().getString(
				R.string.alert_network_not_connected_tip);
		payActivity.showTip(payActivity.resultMessage);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString) {
		payActivity.progressDialog.dismiss();
		Map<String, String> rs = AccountApi.parseWithdrawRemark(responseString);

		// Integer.parseInt throws NumberFormatException when the result key is missing or not
		// numeric.
		payActivity.resultCode = Integer.parseInt(rs.get("result"));

		// When handleTimeout reports the code as handled, no message is shown and the activity
		// stays open.
		if (payActivity.handleTimeout(payActivity.resultCode)) {
			return;
		}

		if (1 == payActivity.resultCode) {
			payActivity.resultMessage = "支付成功！";
		} else {
			String remark = rs.get("remark");
			payActivity.resultMessage = StringUtils.isEmpty(remark) ? "支付失败！"
					: remark;
		}

		payActivity.showTip(payActivity.resultMessage);

		// 支付成功。
		if (1 == payActivity.resultCode) {
			payActivity.payFooterLayout.setVisibility(View.GONE);
			payActivity.payInfoLayout.setVisibility(View.GONE);

			payActivity.setResult(22);
			payActivity.finish();
		}
	}

}
