/*
 * Click handler whose only action is calling RouteScheduleActivity.navigateNext.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class RouteRefreshClickListener implements View.OnClickListener {
	final RouteScheduleActivity activity;
	
	RouteRefreshClickListener(RouteScheduleActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.navigateNext();
	}
}
