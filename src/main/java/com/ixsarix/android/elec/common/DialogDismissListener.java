/*
 * Click listener that closes whichever dialog reported the click, for any button, and keeps the
 * DialogHost it was given.
 */
package com.ixsarix.android.elec.common;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener  {

	/**
	 * 弹出消失dialog
	 */
	final DialogHost host;
	
	/**
	 * 构造方法
	 * @param host dialog
	 */
	DialogDismissListener(DialogHost host) {
		this.host = host;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
