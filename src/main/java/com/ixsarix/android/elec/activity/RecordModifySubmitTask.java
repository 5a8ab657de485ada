/*
 * Runs submitModification off the UI thread, then sends what = 2 to the activity's handler so the
 * outcome is handled there.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class RecordModifySubmitTask implements Runnable {
	final RecordModifySubmitListener listener;

	RecordModifySubmitTask(RecordModifySubmitListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		this.listener.activity.submitModification();
		Message message = new Message();
		message.what = 2;
		this.listener.activity.handler.sendMessage(message);
	}
}
