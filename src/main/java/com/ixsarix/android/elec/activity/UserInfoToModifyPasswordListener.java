/*
 * Click listener that opens ModifyPasswordActivity from the user info screen without waiting for a
 * result.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class UserInfoToModifyPasswordListener implements View.OnClickListener {

	final UserInfoActivity activity;
	
	UserInfoToModifyPasswordListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ModifyPasswordActivity.class);
		activity.startActivity(intent);
	}

}
