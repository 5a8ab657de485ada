/*
 * Downloads the file named in the shared LoadingDialog's fileInfo map on a background thread and
 * reports through that dialog's handler. The file goes into a "download" folder under the download
 * directory. Each read updates the dialog's progress field and sends message 1, and end of stream
 * sends message 2. The loop also stops early once the dialog's cancelled flag is set. The dialog's
 * progress dialog is dismissed when run ends, whether or not the download succeeded.
 */
package com.ixsarix.android.elec.common;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 异步加载apk
 */
class ApkDownloadThread extends Thread {
	
	/**
	 * 更新dialog
	 */
	final LoadingDialog updateDialog;

	/**
	 * 构造方法
	 * @param updateDialog 更新dialog
	 */
	ApkDownloadThread(LoadingDialog updateDialog) {
		this.updateDialog = updateDialog;
	}

	@Override
	public void run() {
		try {
			// 判断SD卡是否已挂载
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				// 获得下载目录
				String sdpath = FileUtils.getDownloadDir();
				// 获得 APK 文件下载路径
				File file = new File(sdpath);
				if (!file.exists()) {
					file.mkdirs();
				}
				// The directory string is joined straight to "download", so it must already end in
				// a separator. The path is stored on the shared dialog before any bytes are read.
				updateDialog.savePath = sdpath + "download";
				URL url = new URL(updateDialog.fileInfo.get("url"));
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.connect();
				int count = conn.getContentLength();
				InputStream is = conn.getInputStream();
				File file2 = new File(updateDialog.savePath);
				if (!file2.exists()) {
					file2.mkdir();
				}
				File apkFile = new File(updateDialog.savePath,
						updateDialog.fileInfo.get("name"));
				FileOutputStream fos = new FileOutputStream(apkFile);
				int total = 0;
				byte[] buf = new byte[1024];
				while (true) {
					int len = is.read(buf);
					total = total + len;
					// Integer percentage of the declared length: 512000 of 1024000 bytes gives 0.5
					// * 100 = 50.
					int progress = (int) (((float) total / count) * 100);
					// 更新进度
					updateDialog.progress = progress;
					updateDialog.handler.sendEmptyMessage(1);
					// The read result is checked only after progress is reported, and a
					// non-positive length ends the loop without writing.
					if (len <= 0) {
						updateDialog.handler.sendEmptyMessage(2);// 下载完成提示安装
						break;
					}
					fos.write(buf, 0, len);
					// Cancellation is checked after each write, so at most one more chunk is
					// written once the flag is set.
					if (updateDialog.cancelled) {
						break;
					}
				}
				// 下载结束
				fos.close();
				is.close();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 取消下载对话框显示
		updateDialog.progressDialog.dismiss();
	}
	
}
