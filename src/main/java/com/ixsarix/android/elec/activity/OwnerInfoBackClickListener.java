/*
 * Sends the back button's click through onBackPressed, so it acts like the system back key.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class OwnerInfoBackClickListener implements View.OnClickListener {
	final OwnerInfoActivity activity;

	OwnerInfoBackClickListener(OwnerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.onBackPressed();
	}
}
