/*
 * Calls submitOrder on a worker thread, then posts an empty message. The activity's handler
 * ignores what and reads the result fields that submitOrder left.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class PdfxjCustomAddOrderRunnable implements Runnable {
	final PdfxjCustomAddOrderResponseHandler parent;

	PdfxjCustomAddOrderRunnable(PdfxjCustomAddOrderResponseHandler parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.activity.submitOrder();
		Message message = new Message();
		parent.activity.handler.sendMessage(message);
	}
}
