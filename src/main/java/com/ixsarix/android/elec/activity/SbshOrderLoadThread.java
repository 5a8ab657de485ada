/*
 * Background thread that runs fetchOrderInfo, then sends a what 1 Message to activity.handler so
 * the order is shown on that handler's thread.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class SbshOrderLoadThread extends Thread {
	final SbshOrderInfoActivity activity;
	
	SbshOrderLoadThread(SbshOrderInfoActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.fetchOrderInfo();
		Message m = new Message();
		m.what = 1;
		activity.handler.sendMessage(m);
	}
}
