/*
 * Click listener whose onClick does nothing; it only holds a reference to the info center
 * activity.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

//空操作
class UserInfoCenterNoOpListener implements View.OnClickListener {

	final UserInfoCenterActivity activity;

	UserInfoCenterNoOpListener(UserInfoCenterActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		
	}
}
