/*
 * Click handler that sends a button press to the detail activity's onBackPressed, so it behaves
 * like the system back key.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class RouteDetailBackClickListener implements View.OnClickListener {
	final RouteScheduleDetailActivity activity;
	
	RouteDetailBackClickListener(RouteScheduleDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
