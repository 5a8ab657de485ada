/*
 * Runs on the worker thread started by the upload click. It calls loadRemark, then posts what=2 so
 * RouteInfoHandler shows the remark and dismisses the progress dialog.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

/** 上传结果Runnable */
class RouteInfoUploadRunnable implements Runnable {

	RouteInfoUploadRunnable(RouteInfoUploadClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.loadRemark();
		Message msg = new Message();
		msg.what = 2;
		listener.activity.uiHandler.sendMessage(msg);
	}

	final RouteInfoUploadClickListener listener;

}
