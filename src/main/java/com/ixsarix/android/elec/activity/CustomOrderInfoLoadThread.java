/*
 * Runnable that runs loadOrderDetail away from the calling thread and then sends message 0x1 to
 * the activity's handler as the order-detail result.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class CustomOrderInfoLoadThread implements Runnable {

	final CustomOrderInfoActivity activity;

	CustomOrderInfoLoadThread(
			final CustomOrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadOrderDetail();
		Message msg = new Message();
		msg.what = 0x1;
		activity.handler.sendMessage(msg);
	}
}
