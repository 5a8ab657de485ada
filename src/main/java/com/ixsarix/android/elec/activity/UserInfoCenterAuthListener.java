/*
 * Starts the identity-upload action sheet on the info center screen. It does this only when a
 * network is available and a user is logged in.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.NetworkUtils2;
import com.ixsarix.android.elec.common.ToastUtils;

class UserInfoCenterAuthListener implements View.OnClickListener {

	final UserInfoCenterActivity activity;

	UserInfoCenterAuthListener(UserInfoCenterActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// The network check comes first, so an offline user sees the unstable-server text even
		// when not logged in.
		if (!NetworkUtils2.isNetworkAvailable(activity)) {
			ToastUtils.show(
					activity,
					activity.getResources().getString(
							R.string.Net_server_unstable));
			return;
		}

		if (null == activity.loginInfo) {
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
			return;
		}
		// Request codes 100 and 101 and action type 1 are set before the sheet opens, and the
		// theme is switched before showActionSheet runs.
		activity.cameraRequestCode = 100;
		activity.albumRequestCode = 101;
		activity.actionType = 1;
		activity.setTheme(R.style.BirthdayDialogTheme);
		activity.showActionSheet();
	}
}
