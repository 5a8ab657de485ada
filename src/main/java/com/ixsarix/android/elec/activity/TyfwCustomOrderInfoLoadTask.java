/*
 * Background runnable that loads the order info, then sends message 1 to the activity's handler,
 * which fills the screen on the main thread.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class TyfwCustomOrderInfoLoadTask implements Runnable {
	final TyfwCustomOrderInfoActivity activity;

	TyfwCustomOrderInfoLoadTask(final TyfwCustomOrderInfoActivity parent) {
		this.activity = parent;
	}

	@Override
	public void run() {
		this.activity.loadOrderInfo();
		final Message message = new Message();
		message.what = 1;
		this.activity.handler.sendMessage(message);
	}
}
