/*
 * Click listener that opens ModifyPasswordActivity from the info center screen without waiting for
 * any result.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class UserInfoCenterModifyPasswordListener implements View.OnClickListener {

	final UserInfoCenterActivity activity;
	
	UserInfoCenterModifyPasswordListener(UserInfoCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ModifyPasswordActivity.class);
		activity.startActivity(intent);
	}

}
