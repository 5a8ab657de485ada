/*
 * Fetches the order detail off the main thread, then sends message 1 to the activity's handler to
 * update the screen.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class LoadOrderThread extends Thread {

	final PdfxjElecOrderInfoActivity activity;

	LoadOrderThread(PdfxjElecOrderInfoActivity pdActivity) {
		activity = pdActivity;
	}

	@Override
	public void run() {
		activity.fetchOrderDetail();
		Message msg = new Message();
		msg.what = 1;
		activity.handler.sendMessage(msg);
	}
}
