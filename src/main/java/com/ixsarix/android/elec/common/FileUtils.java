package com.ixsarix.android.elec.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件工具类：应用目录、复制、下载与Uri转路径
 */
public class FileUtils {

	/** 存储根目录，以分隔符结尾 */
	public static String getRootPath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
	}

	/** 应用目录 elec/，以分隔符结尾 */
	public static String getElecDir() {
		String dir = getRootPath() + "elec" + File.separator;
		mkdirs(dir);
		mkdirs(dir + "files");
		return dir;
	}

	public static String getRootDir() {
		return getElecDir();
	}

	public static String getStoragePath() {
		return getElecDir();
	}

	public static String getDownloadDir() {
		return getElecDir();
	}

	public static boolean exists(String path) {
		return new File(path).exists();
	}

	public static boolean isFileExist(String path) {
		return exists(path);
	}

	public static boolean mkdirs(String path) {
		return new File(path).mkdirs();
	}

	public static boolean createDir(String path) {
		return mkdirs(path);
	}

	public static boolean createDirectory(String path) {
		return mkdirs(path);
	}

	public static void copyFile(File src, File dst) throws IOException {
		InputStream in = new FileInputStream(src);
		try {
			save(in, dst);
		} finally {
			in.close();
		}
	}

	private static void save(InputStream in, File dst) throws IOException {
		File parent = dst.getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		OutputStream out = new FileOutputStream(dst);
		try {
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
		} finally {
			out.close();
		}
	}

	/** 相册或相机返回的Uri转为文件路径 */
	public static String getPath(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String path = null;
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
			}
			cursor.close();
		}
		return path;
	}

	public static String getPathFromUri(Context context, Uri uri) {
		return getPath(context, uri);
	}

	public static String getRealPath(Context context, Uri uri) {
		return getPath(context, uri);
	}

	public static String getImagePath(Context context, Uri uri) {
		return getPath(context, uri);
	}

	/** 下载文件到本地路径 */
	public static void downloadFile(String url, String localPath) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			try {
				InputStream in = conn.getInputStream();
				try {
					save(in, new File(localPath));
				} finally {
					in.close();
				}
			} finally {
				conn.disconnect();
			}
		} catch (IOException e) {
			new File(localPath).delete();
			e.printStackTrace();
		}
	}

	/** 下载远程文件（课件），返回本地路径，失败时返回空串 */
	public static String readFile(String url) {
		String name = url.substring(url.lastIndexOf('/') + 1);
		String localPath = getElecDir() + "files" + File.separator + name;
		new File(localPath).delete();
		downloadFile(url, localPath);
		return exists(localPath) ? localPath : "";
	}

	/** 安装下载的apk */
	public static void openApk(String apkPath, Activity activity) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(apkPath)),
				"application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}
}
