/*
 * Fetches the distribution room off the UI thread, stores it on the activity, then sends what 1 so
 * DistributionRoomHandler handles the result.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class DistributionRoomLoadThread extends Thread {
	final DistributionRoomActivity activity;

	DistributionRoomLoadThread(DistributionRoomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.distributionRoom = activity.fetchDistributionRoom();
		Message msg = new Message();
		msg.what = 1;
		activity.handler.sendMessage(msg);
	}
}
