/*
 * Background thread that runs submitSort away from the click, then sends an empty message so the
 * activity's handler can report resultCode and dismiss the dialog.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class CompanyManagerSortLoadThread extends Thread {

	final CompanyManagerSortClickListener clickListener;

	CompanyManagerSortLoadThread(
			final CompanyManagerSortClickListener clickListener) {
		super();
		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		clickListener.activity.submitSort();
		final Message msg = new Message();
		clickListener.activity.handler.sendMessage(msg);
	}

}
