/*
 * Makes a click on the identification screen's back view act like the system back key by calling
 * onBackPressed on the activity.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class IdentificationBackClickListener implements View.OnClickListener {

	final ElecIdentificationActivity activity;

	IdentificationBackClickListener(ElecIdentificationActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
