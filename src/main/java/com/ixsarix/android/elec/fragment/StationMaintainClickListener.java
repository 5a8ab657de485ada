/*
 * Click handler that only calls the fragment's showEditDialog; the clicked view is ignored.
 */
package com.ixsarix.android.elec.fragment;

import android.view.View;

class StationMaintainClickListener implements View.OnClickListener {
	final StationMaintainFragment mStationmaintainFragment;
	
	StationMaintainClickListener(StationMaintainFragment stationMaintainFragment) {
		mStationmaintainFragment = stationMaintainFragment;
	}
	
	@Override
	public void onClick(View v) {
		mStationmaintainFragment.showEditDialog();
	}
}
