/*
 * Dismisses the dialog, then exits the app if the update is required. Otherwise it saves
 * IS_UPDATE_NEXT and also sets the cancelled flag that the download loop checks after each chunk.
 */
package com.ixsarix.android.elec.common;

import android.content.DialogInterface;

/**
 * 跳过本次，更新下次
 */
class UpdateSkipListener implements DialogInterface.OnClickListener {
	/**
	 * 更新dialog
	 */
	final LoadingDialog updateDialog;

	/**
	 * 构造方法
	 * @param updateDialog 更新dialog
	 */
	UpdateSkipListener(LoadingDialog updateDialog) {
		this.updateDialog = updateDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// 更新版本为强制更新时，点击不更新后，退出程序
		if (LoadingDialog.latestInfo.getMust().equals("1")) {
			ActivityHelper.exitApp();
		} else {
			// 标记自己取消
			updateDialog.cancelled = true;
			// 跳过本次，更新下次
			PrefsManager.getInstance(updateDialog.context).putBoolean("IS_UPDATE_NEXT", true);
		}
	}
}
