/*
 * Fetches the owner list with loadStations on a worker thread, stores it in owners, then sends a
 * message to the fragment's uiHandler to rebuild the list.
 */
package com.ixsarix.android.elec.fragment;

import android.os.Message;

class SmartElecStationLoadThread extends Thread {
	final SmartElecStationFragment mSmartelecstationFragment;
	
	SmartElecStationLoadThread(SmartElecStationFragment smartElecStationFragment) {
		mSmartelecstationFragment = smartElecStationFragment;
	}
	
	@Override
	public void run() {
		mSmartelecstationFragment.owners = mSmartelecstationFragment.loadStations();
		// what stays 0; the message only signals that owners is ready.
		Message msg = new Message();
		
		mSmartelecstationFragment.uiHandler.sendMessage(msg);
	}
}
