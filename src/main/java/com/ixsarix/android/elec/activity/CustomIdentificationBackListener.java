/*
 * Back button handler for the identification screen; it calls onBackPressed, so the on-screen
 * button and the system back key act alike.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class CustomIdentificationBackListener implements View.OnClickListener {

	final CustomIdentificationActivity activity;

	CustomIdentificationBackListener(final CustomIdentificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.onBackPressed();
	}
}
