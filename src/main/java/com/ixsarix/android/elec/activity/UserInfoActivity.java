/*
 * Shows and edits the signed-in user's profile: avatar, name, sex and account, plus entry points
 * to identification and logout. onResume reloads loginInfo from preferences and renders it every
 * time the screen returns. One ActionSheetDialog serves two menus chosen by dialogMode: avatar
 * actions (view, gallery, camera) or sex choices. A picked or captured image is saved to a temp
 * file and uploaded, and handleUploadResponse parses the reply and updates loginInfo and
 * preferences. onActivityResult also passes results from the identification and other screens up
 * to the caller.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Display;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.FileUtils;
import com.ixsarix.android.elec.common.ImageLoader;
import com.ixsarix.android.elec.common.LookupTables;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.ToastUtils;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.widget.ActionSheetDialog;
import com.ixsarix.android.elec.widget.ActionSheetListener;
import com.ixsarix.android.elec.widget.RoundImageView;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class UserInfoActivity extends BaseActivity implements ActionSheetListener {

	/** 返回 **/
	private LinearLayout backLayout;
	/** 界面标题 **/
	private TextView titleView;
	/** 显示头像的布局 **/
	private RelativeLayout avatarLayout;
	/** 头像 **/
	private RoundImageView avatarView;
	/** 显示姓名布局 **/
	private RelativeLayout nameLayout;
	/** 显示姓名 **/
	private TextView nameView;
	/** 显示性别的布局 **/
	private RelativeLayout sexLayout;
	/** 显示性别 **/
	TextView sexView;
	/** 显示用户账号的布局 **/
	private RelativeLayout accountLayout;
	/** 显示用户账号的信息数据 **/
	private TextView loginNameView;
	/**
	 * Its click goes to UserInfoToModifyPasswordListener.
	 */
	private RelativeLayout identifyLayout;
	/**
	 * Its click goes to UserInfoLoginCheckListener2.
	 */
	private RelativeLayout customLayout;
	/** 登录用户信息 **/
	LoginInfo loginInfo;
	/** 退出登录按钮 **/
	private Button logoutButton;
	/** 保存用用户的偏好数据 **/
	SharedPreferences preferences;
	/** 拍照的请求码 **/
	int cameraRequestCode;
	/** 相册的请求码 **/
	int galleryRequestCode;
	/** 选项菜单类型：1 头像，2 性别 **/
	int dialogMode;
	/**
	 * Set only after a successful avatar upload; onBackPressed uses it to decide whether to return
	 * the new URL.
	 */
	private String headUrl;
	private Intent pendingIntent;
	/**
	 * Every path of handleUploadResponse sets this, and its finally block shows it.
	 */
	String toastMessage;
	/**
	 * Points to temp.jpeg in tempImageDir while a capture or upload is pending, and is reset to
	 * null after each image result.
	 */
	private File tempImageFile;
	/** 显示位图 **/
	private Bitmap avatarBitmap;
	/** 头像临时文件的目录 **/
	private String tempImageDir = Environment.getExternalStorageDirectory().getPath() + "/temp_image";
	/** 屏幕宽度 **/
	private float screenWidth6;
	/** 屏幕高度 **/
	private float screenHeight6;
	/** 进度对话框 **/
	ProgressDialog progressDialog;
	int resultCode;

	/** 头像选项的个数：3 含查看大图，2 只有相册和拍照 **/
	private int pickerMode_this = 2;

	/***
	 * 展示数据
	 */
	private void showLoginInfo() {
		// Avatar loading is skipped for an empty URL, leaving the view as it is; the default
		// avatar is used both as placeholder and on error.
		if (loginInfo != null) {
			if (!StringUtils.isEmpty(loginInfo.getUserHead())) {

				ImageLoader.displayImage(loginInfo.getUserHead(), avatarView,
						R.drawable.default_avatar_img_mda, R.drawable.default_avatar_img_mda);
			}
			nameView.setText(loginInfo.getUserName());
			// The sex code is the lookup key; onItemClick stores "1" or "2".
			sexView.setText(LookupTables.genderNames.get(loginInfo.getUserSex()));
			loginNameView.setText(loginInfo.getLoginName());
		}

	}

	private void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.left_rl);
		titleView = (TextView) findViewById(R.id.title_text_tv);
		titleView.setText("个人信息");
		avatarLayout = (RelativeLayout) findViewById(R.id.ui_header_rl);
		avatarView = (RoundImageView) findViewById(R.id.ui_header_civ);
		nameView = (TextView) findViewById(R.id.user_name_tv);
		nameLayout = (RelativeLayout) findViewById(R.id.ui_name_rl);
		sexLayout = (RelativeLayout) findViewById(R.id.ui_sex_rl);
		sexView = (TextView) findViewById(R.id.ui_sex_tv);
		accountLayout = (RelativeLayout) findViewById(R.id.ui_account_rl);
		loginNameView = (TextView) findViewById(R.id.ui_account_tv);
		identifyLayout = (RelativeLayout) findViewById(R.id.ui_identify_rl);
		customLayout = (RelativeLayout) findViewById(R.id.ui_customer_rl);
		logoutButton = (Button) findViewById(R.id.ui_logout_btn);
	}

	/**
	 * 设置按钮的侦听
	 */
	private void initListeners() {
		backLayout.setOnClickListener(new UserInfoBackListener(this));
		nameLayout.setOnClickListener(new UserInfoNameEditListener(this));
		sexLayout.setOnClickListener(new UserInfoThemeListener(this));
		avatarLayout.setOnClickListener(new UserInfoLoginCheckListener(this));
		identifyLayout.setOnClickListener(new UserInfoToModifyPasswordListener(this));
		customLayout.setOnClickListener(new UserInfoLoginCheckListener2(this));
		logoutButton.setOnClickListener(new UserInfoLogoutListener(this));
	}
	/**
	 * 请求认证信息
	 */
	final void fetchUserInfoAndShow() {
		// Spinner with an empty title and message, shown before the authentication request.
		progressDialog = ProgressDialog.show(UserInfoActivity.this, "", "", true);
		AccountApi.requestAuthentication(loginInfo, new UserInfoStateResponseHandler(this));
	}

	/**
	 * 跳转到客户认证页面，已认证时显示认证成功页面
	 */
	final void openIdentification() {
		// stateB 3 or 4 opens the success page directly; any other state opens
		// SelectCustomActivity with request 205, and onActivityResult closes this screen when that
		// returns RESULT_OK.
		if (loginInfo.getStateB().intValue() == 3 || loginInfo.getStateB().intValue() == 4) {
			pendingIntent = new Intent();
			pendingIntent.setClass(UserInfoActivity.this, CustomIdentificationSuccessActivity.class);
			startActivity(pendingIntent);
		} else {
			pendingIntent = new Intent();
			pendingIntent.setClass(this, SelectCustomActivity.class);
			startActivityForResult(pendingIntent, 205);
		}
	}

	/***
	 * 提交性别修改
	 */
	private void updateSexAndRefresh() {
		// onItemClick has already written the new sex into loginInfo, so the request that follows
		// sends the changed object.
		progressDialog = ProgressDialog.show(UserInfoActivity.this, "", getResources().getString(
				R.string.toast_msg_submitting), true);
		submitSex();
	}

	/**
	 * 从相册选择图片
	 */
	private void pickFromGallery() {
		// Restricts the picker to images; the result comes back through onActivityResult under
		// galleryRequestCode.
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		startActivityForResult(intent, galleryRequestCode);
	}

	// 拍照
	private void takePhoto() {
		// The camera writes to external storage, so capture only starts when it is mounted.
		if (android.os.Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) { // 检查sdcard是否存在

			tempImageFile = new File(tempImageDir, "temp.jpeg");
			// Deleting first makes createNewFile start from an empty file; if the delete fails,
			// exists() is still true and the old file is reused.
			tempImageFile.delete(); // 删除前一张照片
			if (!tempImageFile.exists()) {
				try {
					tempImageFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
					ToastUtils.show(this, "照片创建失败!");
					return;
				}
			}

			// EXTRA_OUTPUT makes the camera write into tempImageFile, so onActivityResult reads
			// that path rather than the returned Intent.
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			intent.putExtra("orientation", 0);
			intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempImageFile));
			startActivityForResult(intent, cameraRequestCode);

		} else {
			ToastUtils.show(this, "sdcard无效或没有插入!");
		}

	}

	/**
	 * 查看头像大图
	 */
	private void showFullImage() {
		// Opens the viewer only when a head URL exists, passing it as the "ImageUrl" extra.
		if (loginInfo != null && !StringUtils.isEmpty(loginInfo.getUserHead())) {
			Intent intent = new Intent(this, ImageShowerActivity.class);
			intent.putExtra("ImageUrl", loginInfo.getUserHead());
			startActivity(intent);
		}
	}

	/**
	 * 提交性别
	 */
	private void submitSex() {
		// Sends the whole loginInfo, so any field already changed on it goes too.
		AccountApi.modifyUserInfo(loginInfo, new UserInfoUpdateHandler(this));

	}

	/**
	 * 获取图片的文件路径
	 */
	public String resolveUriPath(Uri contentUri) {
		return FileUtils.getPath(this, contentUri);
	}

	/**
	 * 显示头像或性别的选项菜单
	 */
	public void showPhotoOptions() {
		ActionSheetDialog d = new ActionSheetDialog(this);
		d.setCancelText("取消");
		// Mode 1 offers three items (view, gallery, camera) when a head URL exists, and two
		// (gallery, camera) otherwise; pickerMode_this stores 3 or 2 to match.
		if (dialogMode == 1) {
			if (loginInfo != null && !StringUtils.isEmpty(loginInfo.getUserHead())) {
				pickerMode_this = 3;
				d.addItems("查看大图", "我的相册", "拍照");
			} else {
				pickerMode_this = 2;
				d.addItems("我的相册", "拍照");
			}
		} else if (dialogMode == 2) {
			d.addItems("男", "女");
		}
		d.setListener(this);
		d.setCancelable(true);
		d.show();
	}

	@Override
	public void onItemClick(int index) {
		// With pickerMode_this 3, index 0 views, 1 opens the gallery and 2 opens the camera; with
		// 2, the same actions shift down by one. For example, with an avatar present, tapping the
		// third item gives index 2, which calls takePhoto.
		if (dialogMode == 1) {
			if (pickerMode_this == 3) {
				switch (index) {
				case 0:
					showFullImage();
					break;
				case 1:
					pickFromGallery();
					break;
				case 2:
					takePhoto();
					break;
				}
			} else {
				switch (index) {
				case 0:
					pickFromGallery();
					break;
				case 1:
					takePhoto();
					break;
				}
			}
		} else if (dialogMode == 2) {
			switch (index) {
			case 0:
				// Index 0 (male) stores "1" and index 1 (female) stores "2", and each then
				// submits.
				loginInfo.setUserSex("1");
				updateSexAndRefresh();
				break;
			case 1:
				loginInfo.setUserSex("2");
				updateSexAndRefresh();
				break;
			}
		}
	}

	/**
	 * 处理用户头像的保存
	 * @param responseString
	 */
	public void handleUploadResponse(String responseString) {
		JSONObject jobj;
		int rs;
		try {
			// The reply is URL-decoded as UTF-8 before JSON parsing; a non-numeric "rs" makes
			// Integer.valueOf throw, which the generic catch turns into the network-error message.
			String responseJsonString = URLDecoder.decode(responseString, "UTF-8");
			jobj = JSONObject.parseObject(responseJsonString);
			rs = Integer.valueOf(jobj.getString("rs"));
			// A return here still runs the finally block, so showTip is called with the current
			// toastMessage.
			if (handleTimeout(rs))
				return;
			// On rs 1 the new URL goes into headUrl, loginInfo and the HEAD_IMAGE preference;
			// commit writes it synchronously.
			if (rs == 1) {
				toastMessage = "头像上传成功！";
				headUrl = jobj.getString("userHead");
				avatarView.setBackgroundDrawable(null);
				ImageLoader.displayImage(headUrl, avatarView);
				loginInfo.setUserHead(headUrl);
				SharedPreferences.Editor edit = preferences.edit();
				edit.putString("HEAD_IMAGE", headUrl);
				edit.commit();
			} else {
				// An empty or missing "msg" falls back to the default upload-failed text.
				String message = jobj.getString("msg");
				if (StringUtils.isEmpty(message)) {
					message = "头像上传失败！";
				}
				toastMessage = message;
			}
		} catch (UnsupportedEncodingException e) {
			toastMessage = getResources().getString(R.string.toast_msg_network_error);
			e.printStackTrace();
		} catch (Exception e) {
			toastMessage = getResources().getString(R.string.toast_msg_network_error);
			e.printStackTrace();
		} finally {
			// Runs on success, failure, exception and early return alike.
			showTip(toastMessage);
		}
	}

	/**
	 * 处理拍照、选图及其他页面返回的结果
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Camera (100) decodes the file that takePhoto created. For gallery (101), tempImageFile
		// is normally null here, so the image is decoded from the resolved Uri path and then
		// pointed at temp.jpeg. In both cases the scaled bitmap is saved to that file and
		// uploaded.
		if ((requestCode == 100 || requestCode == 101) && resultCode == RESULT_OK) {
			if (tempImageFile != null) {
				avatarBitmap = ImageLoader.decodeBitmap(tempImageFile.getPath(), screenWidth6, screenHeight6);

			}
			if (requestCode == 101 && resultCode == RESULT_OK && null != data) {
				Uri selectedImage = data.getData();
				avatarBitmap = ImageLoader.decodeBitmap(resolveUriPath(selectedImage), screenWidth6, screenHeight6);
				tempImageFile = new File(tempImageDir, "temp.jpeg");
			}
			if (tempImageFile != null) {
				ImageLoader.saveBitmap(avatarBitmap, tempImageFile.getPath());
				// This local dialog hides the progressDialog field; it uses horizontal style and
				// is passed to the upload handler.
				ProgressDialog progressDialog = new ProgressDialog(UserInfoActivity.this);
				progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				progressDialog.setMessage("正在上传图片...");
				progressDialog.setCancelable(false);
				progressDialog.show();
				AccountApi.uploadHead(loginInfo, tempImageFile, new UserInfoProgressResponseHandler(this, progressDialog));
			}
			// Cleared so that a later result cannot reuse this file.
			tempImageFile = null;
		} else if (requestCode == 17 && resultCode == 18) {
			if (data != null && !StringUtils.isEmpty(data.getStringExtra("name"))) {
				nameView.setText(data.getStringExtra("name"));
			}
		} else if (requestCode == 205 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		} else if (requestCode == 27 && resultCode == 12) {
			setResult(28);
			finish();
		}
		// Called for every request code, whether or not one of the branches above handled it.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Without an upload in this session the default back runs. Otherwise result 26 returns the
		// new URL in "headUrl", and the Intent's target class is unused because it only carries
		// data.
		if (StringUtils.isEmpty(headUrl)) {
			super.onBackPressed();
		} else {
			Intent intent = new Intent(this, FragmentMainActivity.class);
			intent.putExtra("headUrl", headUrl);
			setResult(26, intent);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called after super.onCreate but still before setContentView, which is the ordering
		// Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_user_info);
		ActivityHelper.addActivity(this);
		// Pixel size of the default display; it bounds the decoded avatar bitmap.
		Display mDisplay = getWindowManager().getDefaultDisplay();
		screenWidth6 = mDisplay.getWidth();
		screenHeight6 = mDisplay.getHeight();
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);
		// Private preferences file that handleUploadResponse writes HEAD_IMAGE into.
		preferences = getSharedPreferences("elec_preferences", Activity.MODE_PRIVATE);
		if (!FileUtils.exists(tempImageDir)) {
			FileUtils.mkdirs(tempImageDir);
		}
		initViews();
		initListeners();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read again on each resume, replacing the copy from onCreate, so the rendered values come
		// from the latest stored login info.
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);
		showLoginInfo();
	}
}
