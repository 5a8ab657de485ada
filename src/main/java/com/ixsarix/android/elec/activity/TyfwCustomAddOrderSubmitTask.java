/*
 * Runs on a background thread. It calls createOrder, then sends an empty message to the activity's
 * handler so the outcome is shown on the main thread.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class TyfwCustomAddOrderSubmitTask implements Runnable {
	final TyfwCustomAddOrderSubmitHandler handler;

	TyfwCustomAddOrderSubmitTask(
			final TyfwCustomAddOrderSubmitHandler customAddOrderSubmitHandler) {
		this.handler = customAddOrderSubmitHandler;
	}

	@Override
	public void run() {
		this.handler.activity.createOrder();
		final Message message = new Message();
		this.handler.activity.handler.sendMessage(message);
	}
}
