/*
 * Sends clicks on the back control to the activity's onBackPressed, the same as the system back
 * key.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class RouteDailyBackListener implements View.OnClickListener {
	final RouteDailyActivity activity;

	RouteDailyBackListener(RouteDailyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
