package com.ixsarix.android.elec.activity;

import android.view.View;

class UserInfoEditBackListener implements View.OnClickListener {

	final UserInfoEditActivity activity;

	UserInfoEditBackListener(UserInfoEditActivity paramUserInfoEditActivity) {
		activity = paramUserInfoEditActivity;
	}

	public void onClick(View v) {
		activity.onBackPressed();
	}

}
