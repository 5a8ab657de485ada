/*
 * Makes the settings screen's back button behave like the system back key by passing the click to
 * the activity's back handling.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class SetBackClickListener implements View.OnClickListener {
	final SetActivity activity;

	SetBackClickListener(SetActivity setActivity) {
		this.activity = setActivity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
