/*
 * Opens UserInfoEditActivity with request code 17. UserInfoEditResponseHandler answers with result
 * code 18 and the new name under the "name" extra.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class UserInfoCenterNameEditListener implements View.OnClickListener {

	final UserInfoCenterActivity activity;

	UserInfoCenterNameEditListener(UserInfoCenterActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, UserInfoEditActivity.class);
		intent.putExtra("name", "姓名");
		activity.startActivityForResult(intent, 17);
	}
}
