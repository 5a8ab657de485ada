/*
 * Shows the state of a service application on ElectricRepairActivity from an order-state reply.
 * Either outcome dismisses the progress dialog first, and a failure shows the timeout tip. On
 * success the rs code is stored and offered to handleTimeout. If that does not claim it, msg and
 * state are stored; code 1 then sets the apply button and status text by state, and any other code
 * shows msg.
 */
package com.ixsarix.android.elec.activity;

import android.graphics.Color;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;

class ElectricRepairResponseHandler extends TextHttpResponseHandler {

	final ElectricRepairActivity activity;

	ElectricRepairResponseHandler(ElectricRepairActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable e) {
		activity.progressDialog.dismiss();
		activity.showTip(activity.getResources().getString(
				R.string.text_time_out));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString) {
		activity.progressDialog.dismiss();
		// parse json
		Map<String, Object> map = AccountApi.parseOrderState(responseString);
		// rs and state are cast straight to Integer and msg to String, so the parsed map must hold
		// those types under those keys.
		activity.resultCode = (Integer) map.get("rs");
		if (activity.handleTimeout(activity.resultCode)) {
			// do nothing
		} else {
			activity.resultMessage = (String) map.get("msg");
			activity.pendingType = (Integer) map.get("state");
			if (activity.resultCode == 1) {
				// update page
				switch (activity.pendingType) {
				// Only state 0 keeps the button clickable, with the activity as listener and color
				// #ff791b, and shows the apply-for-service text. States 1, 2 and 3 remove the
				// listener, turn the button grey and show submitted, followed-up or opened.
				// Unknown states leave the button unchanged.
				case 0:
					// Allow to submit
					activity.applyButton.setOnClickListener(activity);
					activity.applyButton.setBackgroundColor(Color
							.parseColor("#ff791b"));
					activity.applyStatusView.setText("申请开通业务");
					break;
				case 1:
					activity.applyButton.setOnClickListener(null);
					activity.applyButton.setBackgroundColor(Color
							.parseColor("#c9c9c9"));
					activity.applyStatusView.setText("已提交申请");
					break;
				case 2:
					activity.applyButton.setOnClickListener(null);
					activity.applyButton.setBackgroundColor(Color
							.parseColor("#c9c9c9"));
					activity.applyStatusView.setText("已跟进");
					break;
				case 3:
					activity.applyButton.setOnClickListener(null);
					activity.applyButton.setBackgroundColor(Color
							.parseColor("#c9c9c9"));
					activity.applyStatusView.setText("已开通");
					break;
				default:
					break;
				}
			} else {
				// failure
				activity.showTip(activity.resultMessage);
			}
		}
	}

}
