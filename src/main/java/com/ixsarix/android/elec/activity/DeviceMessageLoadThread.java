/*
 * Loads the device message data off the UI thread, then sends what 1 to the activity's handler so
 * the list and form are filled.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class DeviceMessageLoadThread extends Thread {
	final DeviceMessageActivity activity;

	DeviceMessageLoadThread(DeviceMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadData();
		Message msg = new Message();
		msg.what = 1;
		activity.handler.sendMessage(msg);
	}
}
