/*
 * Calls loadDataBases and then sends an empty message to the activity's handler.
 * ServiceSelectHandler reads the activity's resultCode rather than the message, so the message
 * only signals that loading has finished.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class ServiceSelectRunnable implements Runnable {
	final SelectServiceActivity activity;

	ServiceSelectRunnable(SelectServiceActivity selectServiceActivity) {
		this.activity = selectServiceActivity;
	}

	@Override
	public void run() {
		activity.loadDataBases();
		Message message = new Message();
		activity.handler.sendMessage(message);
	}
}
