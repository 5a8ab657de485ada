/*
 * Loads companies with loadCompanies on a worker thread into the fragment's items field, then
 * sends message 1 to messageHandler. CompanyAddThread posts message 2 to the same handler, so the
 * code tells a finished load from a finished add.
 */
package com.ixsarix.android.elec.fragment;

import android.os.Message;

class StationMaintainLoadThread extends Thread {
	final StationMaintainFragment mStationmaintainFragment;
	
	StationMaintainLoadThread(StationMaintainFragment stationMaintainFragment) {
		mStationmaintainFragment = stationMaintainFragment;
	}
	
	@Override
	public void run() {
		mStationmaintainFragment.items = mStationmaintainFragment.loadCompanies();
		Message msg = new Message();
		msg.what = 1;
		mStationmaintainFragment.messageHandler.sendMessage(msg);
	}
}
