/*
 * Background thread that runs loadOrder, then sends a what 1 Message to activity.handler so the
 * order is shown on that handler's thread.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class SbshCustomOrderLoadThread extends Thread {
	final SbshCustomOrderInfoActivity activity;
	
	SbshCustomOrderLoadThread(SbshCustomOrderInfoActivity activity){
		this.activity = activity;
	}

	public void run() {
		activity.loadOrder();
		
		Message m = new Message();
		m.what = 1;
		activity.handler.sendMessage(m);
	}
}
