/*
 * Click listener that sends a tap on the back control to the info center activity's own back
 * handling.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class UserInfoCenterBackListener implements View.OnClickListener {

	final UserInfoCenterActivity activity;

	UserInfoCenterBackListener(UserInfoCenterActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onBackPressed();
	}

}
