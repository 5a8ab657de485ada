/*
 * Same work as OwnerInfoLoadThread but reached through the submit listener: fetchOwner, then what
 * = 3 to refresh the form and site list.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class OwnerInfoSubmitThread extends Thread {
	final OwnerInfoSubmitClickListener parent;

	OwnerInfoSubmitThread(OwnerInfoSubmitClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		// 重新获取用户信息并通知界面刷新
		parent.activity.fetchOwner();
		Message message = new Message();
		message.what = 3;
		parent.activity.refreshHandler.sendMessage(message);
	}
}
