/*
 * Click handler that sends a tap on the bound view to the distribution room screen's back
 * navigation.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class DistributionRoomBackListener implements View.OnClickListener {
	private final DistributionRoomActivity activity;

	DistributionRoomBackListener(DistributionRoomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
