/*
 * Handles the identity-state reply on the info center screen. The progress dialog is dismissed on
 * every reply before any parsing. On result 1 it copies both state flags into loginInfo, persists
 * them and opens identification.
 */
package com.ixsarix.android.elec.activity;

import android.content.SharedPreferences;

import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;

class UserInfoCenterStateResponseHandler extends TextHttpResponseHandler {

	final UserInfoCenterActivity activity;

	UserInfoCenterStateResponseHandler(UserInfoCenterActivity activity) {
		this.activity = activity;
	}

	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		activity.showTip(activity.getResources().getString(
				R.string.Net_server_unstable));
		activity.progressDialog.dismiss();
	}

	public void onSuccess(int statusCode, Header[] headers,
			String response) {
		activity.progressDialog.dismiss();

		try {
			Map<String, Object> resultMap = AccountApi
					.parseAuthDetail(2, response);
			// A missing or non-integer "rs" throws here; the catch below only prints the trace, so
			// the user sees no message.
			int result = ((Integer) resultMap.get("rs")).intValue();
			// A true return from handleTimeout stops here; results other than 1 then end with no
			// message at all.
			if (activity.handleTimeout(result)) {
				return;
			} else if (result == 1) {
				activity.loginInfo.setStateB(((Integer) resultMap
						.get("stateB")).intValue());
				activity.loginInfo.setStateP(((Integer) resultMap
						.get("stateP")).intValue());

				// Mode 0 is Context.MODE_PRIVATE, and commit writes synchronously before
				// openIdentification is called.
				SharedPreferences.Editor editor = activity
						.getSharedPreferences("elec_preferences", 0).edit();
				editor.putInt("STATE_P", activity.loginInfo.getStateP());
				editor.putInt("STATE_B", activity.loginInfo.getStateB());
				editor.commit();

				activity.openIdentification();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
