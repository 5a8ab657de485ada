/*
 * Loads the check items on its own thread, then signals completion to the activity's handler with
 * what = 3.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class RecordModifyThread extends Thread {
	final RecordModifyActivity activity;

	RecordModifyThread(RecordModifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.loadCheckItems();
		Message message = new Message();
		message.what = 3;
		this.activity.handler.sendMessage(message);
	}
}
