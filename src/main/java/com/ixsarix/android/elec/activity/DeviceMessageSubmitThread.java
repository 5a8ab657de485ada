/*
 * Saves the device message form off the UI thread, then sends what 2 to the activity's handler,
 * which reports the outcome and navigates on success.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class DeviceMessageSubmitThread extends Thread {
	final DeviceMessageSubmitListener submitListener;

	DeviceMessageSubmitThread(DeviceMessageSubmitListener submitListener) {
		this.submitListener = submitListener;
	}

	@Override
	public void run() {
		this.submitListener.activity.saveData();
		Message msg = new Message();
		msg.what = 2;
		submitListener.activity.handler.sendMessage(msg);
	}
}
