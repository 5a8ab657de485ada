/*
 * Runs bindViews on a worker thread, then posts what = 1 to the activity's handler, so the handler
 * acts only after bindViews has returned.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class PdfxjCustomOrderInfoRunnable implements Runnable {
	final PdfxjCustomOrderInfoActivity activity;

	PdfxjCustomOrderInfoRunnable(PdfxjCustomOrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.bindViews();
		Message message = new Message();
		message.what = 1;
		activity.handler.sendMessage(message);
	}
}
