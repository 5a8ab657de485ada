/*
 * Runs removeMgrCompany off the UI thread, then posts message 5 with selectedPosition so
 * SiteInfoHandler drops that row.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class SiteInfoDeleteThread extends Thread {

	final SiteInfoItemMenuListener parent;

	SiteInfoDeleteThread(SiteInfoItemMenuListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		this.parent.activity.removeMgrCompany();
		Message msg = new Message();
		msg.what = 5;
		// selectedPosition is read after removeMgrCompany returns.
		msg.arg1 = this.parent.activity.selectedPosition;
		this.parent.activity.handler.sendMessage(msg);
	}

}
