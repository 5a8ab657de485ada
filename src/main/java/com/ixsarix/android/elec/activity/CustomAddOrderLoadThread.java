/*
 * Runnable started by CustomAddOrderResponseHandler after result 1 and validation; it runs
 * submitOrder away from that callback, then sends an empty message to the activity's handler.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class CustomAddOrderLoadThread implements Runnable {

	final CustomAddOrderResponseHandler responseHandler;

	CustomAddOrderLoadThread(final CustomAddOrderResponseHandler responseHandler) {
		this.responseHandler = responseHandler;
	}

	@Override
	public void run() {
		responseHandler.activity.submitOrder();
		final Message msg = new Message();
		responseHandler.activity.handler.sendMessage(msg);
	}
}
