/*
 * Opens UserPurseActivity from the user center fragment on click, with no login check, using the
 * fragment's activity as context.
 */
package com.ixsarix.android.elec.fragment;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.UserPurseActivity;

class UserCenterPurseClickListener implements View.OnClickListener {
	final UserCenterFragment fragment;

	UserCenterPurseClickListener(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		Intent localIntent = new Intent(this.fragment.activity,
				UserPurseActivity.class);
		this.fragment.startActivity(localIntent);
	}
}
