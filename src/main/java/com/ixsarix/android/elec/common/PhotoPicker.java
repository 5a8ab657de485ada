/*
 * Lets the user choose an image source from an action sheet and launches the matching intent on
 * the given activity, which gets the result with REQUEST_PICK or REQUEST_CAMERA. showPickerDialog
 * records the optional imageUrl, which adds a view-full-size entry and shifts the item indexes
 * that onItemClick decodes. Camera shots go to a fixed temp.jpeg under the app's files directory,
 * exposed through getTempFile.
 */
package com.ixsarix.android.elec.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.activity.ImageShowerActivity;
import com.ixsarix.android.elec.widget.ActionSheetDialog;
import com.ixsarix.android.elec.widget.ActionSheetListener;

import java.io.File;
import java.io.IOException;

public class PhotoPicker implements ActionSheetListener {

	public static int REQUEST_PICK = 1001;
	public static int REQUEST_CAMERA = 1002;
	/**
	 * Copied from REQUEST_PICK once at class load, so both aliases equal 1001 unless they are
	 * reassigned themselves.
	 */
	public static int REQUEST_ALBUM = REQUEST_PICK;
	public static int REQUEST_GALLERY = REQUEST_PICK;
	private Activity activity;
	private File tempFile;
	private String imageUrl;
	private String photoDir = FileUtils.getElecDir() + "files";

	public PhotoPicker(Activity activity) {
		this.activity = activity;
		activity.setTheme(R.style.AppTheme_Dialog);
	}

	private void showImage() {
		Intent i = new Intent(activity, ImageShowerActivity.class);
		i.putExtra("ImageUrl", imageUrl);
		activity.startActivity(i);
	}

	private void pickFromGallery() {
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		activity.startActivityForResult(intent, REQUEST_PICK);
	}

	private void takePhoto() {
		// 检查sd卡是否正常插入
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File file = new File(photoDir);
			if (!file.exists())
				file.mkdirs();

			// The old temp file is deleted and recreated empty on each camera choice, and
			// getTempFile returns null until the first one.
			tempFile = new File(photoDir, "temp.jpeg");
			tempFile.delete();
			if (!tempFile.exists())
				try {
					tempFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
					ToastUtils.show(activity, "照片创建失败!");
					return;
				}
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 照相的Action
			intent.putExtra("orientation", 0);
			// The camera app writes the picture straight into tempFile through this URI.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile)); // 将拍照结果保存至tempFile的Uri中
			activity.startActivityForResult(intent, REQUEST_CAMERA);
		} else {
			ToastUtils.getInstance().show(activity,
					(ViewGroup) activity.findViewById(R.id.app_activity_main),
					"sdcard无效或没有插入!");
		}
	}

	public File getTempFile() {
		return tempFile;
	}

	public File getPhotoFile() {
		return getTempFile();
	}

	@Override
	public void onItemClick(int which) {

		// With an imageUrl the items are view, album and camera at 0, 1 and 2. The decrement maps
		// them to -1, 0 and 1, so tapping index 2 still reaches takePhoto.
		if (imageUrl != null)
			which--;

		switch (which) {
		default:
			break;
		case -1:
			showImage();
			break;
		case 0:
			pickFromGallery();
			break;
		case 1:
			takePhoto();
			break;
		}

	}

	public void showPickerDialog(String imageUrl) {

		this.imageUrl = imageUrl;
		ActionSheetDialog dialog = new ActionSheetDialog(activity);
		dialog.setCancelText("取消");
		if (imageUrl == null)
			dialog.setItems("我的相册", "拍照");
		else
			dialog.setItems("查看大图", "我的相册", "拍照");

		dialog.setOnItemClickListener(this);
		dialog.setCancelable(true);
		dialog.show();

	}

	public void pick(String imageUrl) {
		showPickerDialog(imageUrl);
	}

}
