/*
 * Handles the server's order reply for a payment and stores the result code, remark and updated
 * PayInfo. For result 1 it calls onPayFinished, shows an indeterminate paying dialog and starts
 * the pay task. Any other code shows the remark as a tip.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;

import com.ixsarix.android.elec.domain.PayInfo;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;

class UserPayResponseHandler extends TextHttpResponseHandler {

	final UserPayActivity activity;
	
	UserPayResponseHandler(UserPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		activity.resultMessage = activity.getResources().getString(
				R.string.Net_server_unstable);
		activity.showTip(activity.resultMessage);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String response) {
		Map<String, Object> resultMap = AccountApi
				.parsePayOrder(response, activity.payInfo);

		activity.resultCode = Integer
				.parseInt((String) resultMap.get("result"));
		activity.resultMessage = ((String) resultMap.get("remark"));
		// The payInfo passed to parsePayOrder is replaced by the map's "payInfo" entry.
		activity.payInfo = ((PayInfo) resultMap.get("payInfo"));

		activity.progressDialog.dismiss();

		if (activity.resultCode != 1) {
			activity.showTip(activity.resultMessage);
			return;
		} else {
			activity.onPayFinished();
		}

		// This dialog stays up until UserPayResultHandler dismisses it on message 1.
		activity.progressDialog = ProgressDialog.show(activity, "",
				activity.getResources().getString(R.string.being_paid), true);
		activity.startPayTask();
	}
}
