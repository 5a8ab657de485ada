/*
 * Click listener that sends a tap on the back control to the edit activity's own back handling.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class UserInfoEditBackListener implements View.OnClickListener {

	final UserInfoEditActivity activity;

	UserInfoEditBackListener(UserInfoEditActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onBackPressed();
	}

}
