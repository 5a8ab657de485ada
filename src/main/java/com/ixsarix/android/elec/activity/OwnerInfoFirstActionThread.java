/*
 * Runs saveOwner off the main thread, then posts what = 1 so OwnerInfoMessageHandler reads
 * resultCode and message and updates the form. Results travel only through activity fields.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class OwnerInfoFirstActionThread extends Thread {
	final OwnerInfoFirstActionClickListener parent;

	OwnerInfoFirstActionThread(OwnerInfoFirstActionClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		// 用户信息提交，提交成功，进入第二页；反之，显示错误信息
		parent.activity.saveOwner();
		Message message = new Message();
		message.what = 1;
		parent.activity.refreshHandler.sendMessage(message);
	}
}
