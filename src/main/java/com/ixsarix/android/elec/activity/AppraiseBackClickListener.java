/*
 * Makes a back button on the appraisal screen act like the system back key by passing the click to
 * the activity's back handling.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class AppraiseBackClickListener implements View.OnClickListener {
	final AppraiseActivity activity;

	AppraiseBackClickListener(AppraiseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}

}
