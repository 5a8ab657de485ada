/*
 * Applies download messages to its LoadingDialog: what 1 copies the stored progress into the bar,
 * and what 2 opens the APK at savePath plus the file name. Other codes are ignored.
 */
package com.ixsarix.android.elec.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.io.File;

class UpdateHandler extends Handler {
	final LoadingDialog owner;

	UpdateHandler(LoadingDialog o) {
		owner = o;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:// 更新进度条
			owner.progressBar.setProgress(owner.progress);
			break;
		case 2:// 结束下载，开始安装
			FileUtils.openApk(
					owner.savePath + File.separator
							+ owner.fileInfo.get("name"),
					(Activity) owner.context);
			break;
		}
	}
}
