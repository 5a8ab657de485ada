/*
 * Passes the click to cancelDownload on the LoadingDialog it was built with, whichever dialog or
 * button reported it.
 */
package com.ixsarix.android.elec.common;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener {
	
	/**
	 * 更新dialog
	 */
	final LoadingDialog updateDialog;

	/**
	 * 构造方法
	 * @param updateDialog 更新dialog
	 */
	UpdateCancelListener(LoadingDialog updateDialog) {
		this.updateDialog = updateDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		updateDialog.cancelDownload();
	}
}
