/*
 * Sends a click on EnsureActivity's back control to onBackPressed, so it acts like the system back
 * key.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class EnsureBackClickListener implements View.OnClickListener {

	final EnsureActivity activity;
	
	EnsureBackClickListener(EnsureActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
		
	}
	
}
