/*
 * Back button handler that calls onBackPressed on the contact screen, so it acts like the system
 * back key.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class ContactUsBackListener implements View.OnClickListener {

	final ContactUsActivity activity;

	ContactUsBackListener(final ContactUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.onBackPressed();
	}

}
