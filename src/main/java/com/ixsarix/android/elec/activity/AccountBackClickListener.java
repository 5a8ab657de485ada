/*
 * Makes a click on the account screen's back view act like the system back key by calling
 * onBackPressed on the activity.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

/**
 * The listener and its field live in the package and are built with the owning activity.
 */
class AccountBackClickListener implements View.OnClickListener {

	final ElecAccountActivity activity;

	AccountBackClickListener(ElecAccountActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
