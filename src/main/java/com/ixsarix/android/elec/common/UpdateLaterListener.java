/*
 * Handles the later choice: when the latest version info marks the update as required (must equals
 * "1"), the app exits. Otherwise IS_UPDATE_NEXT is saved as true.
 */
package com.ixsarix.android.elec.common;

import android.content.DialogInterface;

/**
 * 稍后再说
 */
class UpdateLaterListener implements DialogInterface.OnClickListener {
	
	/**
	 * 更新dialog
	 */
	final LoadingDialog updateDialog;

	/**
	 * 构造方法
	 * @param updateDialog 更新dialog
	 */
	UpdateLaterListener(LoadingDialog updateDialog) {
		this.updateDialog = updateDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 更新版本为强制更新时，点击不更新后，退出程序
		if (LoadingDialog.latestInfo.getMust().equals("1")) {
			ActivityHelper.exitApp();
		} else {
			// 稍后更新
			PrefsManager.getInstance(updateDialog.context).putBoolean("IS_UPDATE_NEXT", true);
		}
	}
}
