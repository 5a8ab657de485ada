/*
 * Logs the user out from the user info screen. It stops the location upload service, opens the
 * login screen for a result with request code 27 and then clears the app session.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.common.ElecApplication;
import com.ixsarix.android.elec.service.UpLocationService;

class UserInfoLogoutListener implements View.OnClickListener {

	final UserInfoActivity activity;
	
	UserInfoLogoutListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, UpLocationService.class);
		activity.stopService(intent);
		
		Intent intent2 = new Intent(activity, LoginActivity.class);
		activity.startActivityForResult(intent2, 27);
		ElecApplication.getInstance().clearSession();
	}

}
