/*
 * Main-thread handler that finishes a profile update from the activity's fields. It dismisses the
 * progress dialog, shows activity.message and, when resultCode is 1, saves and displays the user's
 * sex. The message content is ignored, so those fields must be set before a message is posted.
 */
package com.ixsarix.android.elec.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.ixsarix.android.elec.common.ToastUtils;

/**
 * The activity is kept so the click handler can reach its context and services.
 */
class UserInfoCenterMessageHandler extends Handler {

	final UserInfoCenterActivity activity;

	UserInfoCenterMessageHandler(
			UserInfoCenterActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message message) {
		activity.progressDialog.dismiss();
		ToastUtils.show(activity, activity.message);
		if (activity.resultCode == 1) {
			SharedPreferences.Editor editor = activity.preferences.edit();
			editor.putString("SEX", activity.loginInfo.getUserSex());
			editor.commit();

			// Only the string "1" gets the first label; any other value, null included, gets the
			// second.
			if ("1".equals(activity.loginInfo.getUserSex())) {
				activity.sexView.setText("男");
			} else {
				activity.sexView.setText("女");
			}
		}
	}
}
