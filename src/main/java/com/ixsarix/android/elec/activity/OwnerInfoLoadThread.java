/*
 * Loads the owner with fetchOwner on a worker thread, then posts what = 3, which fills the form
 * and site list from activity.owner.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class OwnerInfoLoadThread extends Thread {
	final OwnerInfoActivity activity;

	OwnerInfoLoadThread(OwnerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 获取用户信息
		activity.fetchOwner();
		Message message = new Message();
		message.what = 3;
		activity.refreshHandler.sendMessage(message);
	}
}
