/*
 * Click handler that sends a back-button tap to the activity's onBackPressed, so it behaves like
 * the system back key.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class TroubleBackClickListener implements View.OnClickListener {
	final TroubleActivity activity;

	TroubleBackClickListener(final TroubleActivity parent) {
		this.activity = parent;
	}

	@Override
	public void onClick(final View v) {
		this.activity.onBackPressed();
	}
}
