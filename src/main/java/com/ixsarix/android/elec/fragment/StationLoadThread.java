/*
 * Loads route tasks with requestTaskList off the UI thread, stores them in taskList, then sends a
 * message with what left at 0 to the fragment's uiHandler.
 */
package com.ixsarix.android.elec.fragment;

import android.os.Message;

class StationLoadThread extends Thread {
	final PollingStationFragment mPollingstationFragment;
	
	StationLoadThread(PollingStationFragment pollingStationFragment) {
		mPollingstationFragment = pollingStationFragment;
	}
	
	@Override
	public void run() {
		mPollingstationFragment.taskList = mPollingstationFragment.requestTaskList();
		Message msg = new Message();
		mPollingstationFragment.uiHandler.sendMessage(msg);
	}
}
