/*
 * Loads the record's bug info on a worker thread, then sends message 1, which RecordViewHandler
 * uses to close the dialog and show the result.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class RecordViewThread extends Thread {
	final RecordViewActivity activity;

	RecordViewThread(RecordViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.loadBugInfo();
		Message message = new Message();
		message.what = 1;
		this.activity.handler.sendMessage(message);
	}
}
