/*
 * Opens the shared action sheet with action type 2. The camera and album request codes keep
 * whatever values were last set.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.R;

class UserInfoCenterThemeListener implements View.OnClickListener {

	final UserInfoCenterActivity activity;

	UserInfoCenterThemeListener(UserInfoCenterActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.actionType = 2;
		activity.setTheme(R.style.BirthdayDialogTheme);
		activity.showActionSheet();
	}

}
