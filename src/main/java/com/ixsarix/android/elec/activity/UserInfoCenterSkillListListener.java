/*
 * Click listener that opens UserSkillListActivity from the info center screen and expects no
 * result.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class UserInfoCenterSkillListListener implements View.OnClickListener {

	final UserInfoCenterActivity activity;
	
	UserInfoCenterSkillListListener(UserInfoCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, UserSkillListActivity.class);
		activity.startActivity(intent);
	}

}
