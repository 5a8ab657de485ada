/*
 * Background thread that runs loadModel, then sends an empty Message to dataHandler, which draws
 * the loaded items.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class RouteDetailLoadThread extends Thread {
	final RouteScheduleDetailActivity activity;
	
	RouteDetailLoadThread(RouteScheduleDetailActivity activity){
		this.activity = activity;
	}

	public void run() {
		activity.loadModel();
		Message m = new Message();
		activity.dataHandler.sendMessage(m);
	}
}
