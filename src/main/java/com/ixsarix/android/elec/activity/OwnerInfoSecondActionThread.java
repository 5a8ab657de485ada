/*
 * Calls updateOwner on a worker thread, then posts what = 2. The handler reads resultCode and
 * message as they stand after updateOwner returns.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class OwnerInfoSecondActionThread extends Thread {
	final OwnerInfoSecondActionClickListener parent;

	OwnerInfoSecondActionThread(OwnerInfoSecondActionClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		// 更新用户信息，完成后通知界面处理结果
		parent.activity.updateOwner();
		Message message = new Message();
		message.what = 2;
		parent.activity.refreshHandler.sendMessage(message);
	}
}
