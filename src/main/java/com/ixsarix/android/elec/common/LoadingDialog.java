/*
 * Drives the in-app update flow. checkUpdate sends the current version name with a DialogHost as
 * reply handler, and parseVersion decides from the reply whether a newer build exists. The dialogs
 * here then offer and track the download. progressBar, progress, savePath and fileInfo are shared
 * with UpdateHandler, which reads them when handling messages. latestInfo is static, so every
 * instance sees the last parsed reply.
 */
package com.ixsarix.android.elec.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.domain.AppStoreInfo;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.util.HashMap;

import org.apache.http.conn.HttpHostConnectException;

public class LoadingDialog {

	Context context;

	public LoadingDialog(Context context) {
		this.context = context;
	}

	ProgressBar progressBar;
	int progress;
	Dialog progressDialog;
	String savePath;
	int errorCode;
	HashMap<String, String> fileInfo = new HashMap<String, String>();
	boolean cancelled = false;

	/**
	 * Created without a Looper argument, so it is bound to the thread that constructs this object,
	 * which must have a Looper.
	 */
	Handler handler = new UpdateHandler(this);

	@SuppressWarnings("deprecation")
	boolean parseVersion(String version) {
		latestInfo = null;
		String currentVersion = context.getString(R.string.versionName);
		try {
			latestInfo = AccountApi.parseAppVersion(version);
		} catch (HttpHostConnectException ex) {
			// Records an unreachable host so DialogHost shows the connection-failure toast instead
			// of the no-update alert.
			errorCode = 1;
			return false;
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// The check frequency is stored whenever the reply carries one, even when no update
		// follows.
		if (latestInfo != null && latestInfo.getFrequency() != null) {
			SharedPreferences.Editor editor = context.getSharedPreferences(
					"elec_preferences", 0).edit();
			editor.putLong("FREQUENCY", latestInfo.getFrequency());
			editor.commit();
		}

		if (latestInfo == null
				|| !(Double.parseDouble(currentVersion) < Double
						.parseDouble(latestInfo.getVerCode())))
			return false;

		fileInfo.put("name", "Trms_update.apk");
		fileInfo.put("url", latestInfo.getVerFilePah());
		return true;

	}

	/**
	 * 更新APP
	 */
	final void showUpdateDialog() {
		// Relies on latestInfo having been set by a parseVersion call that returned true.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.dialog_new_version_found);
		builder.setMessage(latestInfo.getChangeInfo());

		builder.setPositiveButton(R.string.dialog_update_now,
				new UpdateCancelListener(this));
		builder.setNegativeButton(R.string.dialog_update_think_later,
				new UpdateLaterListener(this));
		builder.setCancelable(false);
		Dialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * 显示下载进度Dialog
	 */
	final void showDownloadDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.dialog_progress_title);

		final LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.app_widget_progress_bar, null);
		// Kept in a field so UpdateHandler can set it when a progress message arrives.
		progressBar = (ProgressBar) v.findViewById(R.id.update_progress);
		builder.setView(v);

		builder.setNegativeButton(R.string.dialog_update_cancel,
				new UpdateSkipListener(this));
		progressDialog = builder.create();
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();

		startDownload();

	}

	/**
	 * 开启线程下载程序
	 */
	private void startDownload() {
		ApkDownloadThread dt = new ApkDownloadThread(this);
		dt.start();
	}

	private final TextHttpResponseHandler responseHandler = new DialogHost(this);
	static AppStoreInfo latestInfo;

	public void checkUpdate(boolean showToast) {
		String currentVersion = context.getString(R.string.versionName);
		responseHandler.setTag(showToast);
		AccountApi.requestAppVersion(currentVersion, responseHandler);
	}

	public void show(boolean showToast) {
		checkUpdate(showToast);
	}

	/**
	 * 清除缓存：删除应用缓存目录（图片加载器的磁盘缓存所在）下的文件
	 */
	public void setCancelable(boolean cancelable) {
		deleteFiles(context.getCacheDir());
	}

	/**
	 * Recurses into each entry before deleting it, so directories are emptied first. listFiles
	 * returns null for plain files, which ends the recursion, and the starting directory itself is
	 * kept.
	 */
	private static void deleteFiles(File dir) {
		File[] files = dir.listFiles();
		if (files == null)
			return;
		for (File file : files) {
			deleteFiles(file);
			file.delete();
		}
	}

	/**
	 * 立即更新：显示下载进度并下载
	 */
	public void cancelDownload() {
		showDownloadDialog();
	}

}
