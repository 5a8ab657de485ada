package com.ixsarix.android.elec.activity;

/** 上传结果Runnable */
class RouteInfoUploadRunnable implements Runnable {

	RouteInfoUploadRunnable(RouteInfoUploadClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.loadRemark();
	}

	final RouteInfoUploadClickListener listener;

}
