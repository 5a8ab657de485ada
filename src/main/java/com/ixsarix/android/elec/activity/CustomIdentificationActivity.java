/*
 * Runs the identity verification screen, where a user uploads both sides of an ID card and, for
 * user type "2", also a business licence and an authorisation letter. onCreate reads the saved
 * LoginInfo and shows the review state from its stateB. When the record is neither unsubmitted nor
 * rejected, onCreate also asks the server for the current status. Tapping a photo opens an action
 * sheet, and camera or gallery results come back through onActivityResult, which scales the image,
 * saves it to a shared temp file and uploads it. The reply is parsed into a file id and URL for
 * the slot chosen by uploadType, and validateInputs checks those ids.
 */
package com.ixsarix.android.elec.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.FileUtils;
import com.ixsarix.android.elec.common.ImageLoader;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.widget.ActionSheet;
import com.ixsarix.android.elec.widget.OnSheetItemClickListener;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class CustomIdentificationActivity extends BaseActivity implements OnSheetItemClickListener {
	private Intent launchIntent;
	private LinearLayout backButton;
	private TextView titleView;
	private LinearLayout uploadPanel;
	LoginInfo loginInfo;
	private LinearLayout enterpriseLayout;
	ProgressDialog progressDialog;
	ImageView statusIcon;
	TextView statusText;
	// 照片上传控件
	ImageView frontImageView;
	ImageView backImageView;
	ImageView licenseImageView;
	ImageView attorneyImageView;
	/**
	 * Request code for gallery picks; onActivityResult treats 102, 202 and so on up to 802 as
	 * gallery results and reads the chosen image from the result Intent's data.
	 */
	int pickRequestCode;
	/**
	 * Camera output file; onSheetItemClick sets it before launching the camera, and
	 * onActivityResult resets it to null at the end so a later result does not re-upload the same
	 * file.
	 */
	private File tempFile;
	/**
	 * Slot code of the tapped photo, read by previewImage as 101 front, 201 back, 301 licence and
	 * 401 authorisation letter; it is also the camera request code.
	 */
	int currentTarget;

	// 图片处理参数
	private float screenWidth2;
	private float screenHeight2;

	private Bitmap croppedBitmap;
	private Bitmap previewBitmap;
	/**
	 * Slot the current upload belongs to (101, 201, 301 or 401); set in onActivityResult and read
	 * when the upload reply is parsed, to choose which file id, URL and ImageView get the result.
	 */
	private int uploadType;

	String userType;
	String errorMessage;

	String frontImageUrl;
	String backImageUrl;
	String licenseImageUrl;
	String attorneyImageUrl;

	List<String> imageUrls;
	List<String> imageIds;

	int resultCode = 1;

	/**
	 * Server file ids per slot; they start empty, so validateInputs rejects any slot whose upload
	 * has not yet returned rs 1.
	 */
	String frontFileId = "";
	String backFileId = "";
	String licenseFileId = "";
	String attorneyFileId = "";

	public int pendingRequest;

	/**
	 * Scratch directory on external storage for the single temp.jpeg used by both camera and
	 * gallery uploads; onCreate creates it if absent and onDestroy deletes the file.
	 */
	private String tempDir = Environment.getExternalStorageDirectory()
			.getPath() + "/temp_image";

	private final TextHttpResponseHandler statusHandler = new CustomIdentificationLoadResponseHandler(
			this);

	final TextHttpResponseHandler uploadHandler = new CustomIdentificationSubmitResponseHandler(
			this);

	private View.OnClickListener photoClickListener = new CustomIdentificationTypeClickListener(
			this);

	/**
	 * Must run after setContentView and before bindListeners and showAuthStatus, which use these
	 * fields.
	 */
	private void initViews() {
		// Header views
		titleView = (TextView) findViewById(R.id.header_title_text);
		backButton = (LinearLayout) findViewById(R.id.header_btn_back);

		// Content views
		frontImageView = (ImageView) findViewById(R.id.ca_front_image);
		backImageView = (ImageView) findViewById(R.id.ca_back_image);
		licenseImageView = (ImageView) findViewById(R.id.ca_license_image);
		attorneyImageView = (ImageView) findViewById(R.id.ca_attorney_image);
		uploadPanel = (LinearLayout) findViewById(R.id.ca_upload_panel);
		statusText = (TextView) findViewById(R.id.ca_status_text);
		statusIcon = (ImageView) findViewById(R.id.ca_status_image);
		enterpriseLayout = (LinearLayout) findViewById(R.id.ca_enterprise_layout);

	}

	private void bindListeners() {
		backButton.setOnClickListener(new CustomIdentificationBackListener(
				this));
		uploadPanel.setOnClickListener(new CustomIdentificationSubmitListener(
				this));
		frontImageView.setOnClickListener(this.photoClickListener);
		backImageView.setOnClickListener(this.photoClickListener);
		licenseImageView.setOnClickListener(this.photoClickListener);
		attorneyImageView.setOnClickListener(this.photoClickListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature has to be requested before setContentView, or Android throws once
		// the content is set.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customidentification);
		ActivityHelper.register(this);

		launchIntent = getIntent();
		// 对象传递
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);

		ActivityHelper.register(this);
		// Screen size is captured once here and reused for every later image decode.
		Display display = getWindowManager().getDefaultDisplay();
		screenWidth2 = display.getWidth();
		screenHeight2 = display.getHeight();

		initViews();
		bindListeners();
		showAuthStatus();

		// 初始化目录
		if (!FileUtils.exists(tempDir)) {
			FileUtils.mkdirs(tempDir);
		}

		// showAuthStatus treats stateB 0 as not submitted and 2 as rejected; any other value, such
		// as 1 for under review, fetches the current status from the server behind a loading
		// dialog.
		if (loginInfo.getStateB() != 0 && loginInfo.getStateB() != 2) {
			progressDialog = ProgressDialog.show(CustomIdentificationActivity.this,
					"", this.getResources().getString(R.string.data_loading),
					true);
			pendingRequest = 1;
			AccountApi.requestAuthentication(loginInfo, statusHandler);
		}
	}

	@Override
	protected void onDestroy() {
		// Either bitmap may still be null if no photo was decoded or previewed, hence the checks
		// before recycling; the temp photo is then removed.
		if (croppedBitmap != null && !croppedBitmap.isRecycled()) {
			croppedBitmap.recycle();
		}
		if (previewBitmap != null && !previewBitmap.isRecycled()) {
			previewBitmap.recycle();
		}
		new File(tempDir, "temp.jpeg").delete();
		System.gc();
		super.onDestroy();
	}

	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		// A cancelled or failed result drops the camera file so nothing is decoded or uploaded;
		// the resultCode parameter here hides the field of the same name.
		if (resultCode != RESULT_OK) {
			tempFile = null;
		}

		// A camera result arrives with tempFile already set by onSheetItemClick, so the photo is
		// decoded from that file within the screen bounds.
		if (tempFile != null) {
			croppedBitmap = ImageLoader.decodeScaledBitmap(tempFile.getPath(), screenWidth2,
					screenHeight2);
		}

		if (requestCode == 102 || requestCode == 202 || requestCode == 302
				|| requestCode == 402 || requestCode == 502 || requestCode == 602
				|| requestCode == 702 || requestCode == 802 && resultCode == RESULT_OK) {
			// For gallery codes the picked image is read through its content Uri, and tempFile is
			// pointed at temp.jpeg so the save-and-upload step below runs for it too.
			if (data != null) {
				croppedBitmap = ImageLoader.decodeScaledBitmap(FileUtils.getPath(CustomIdentificationActivity.this, data.getData()), screenWidth2,
						screenHeight2);
				tempFile = new File(tempDir, "temp.jpeg");
			}
			super.onActivityResult(requestCode, resultCode, data);
		}

		// Example: a camera shot for the back photo returns requestCode 201, is saved to temp.jpeg
		// and uploaded, and uploadType becomes 201; a gallery pick returned as 102 is uploaded
		// with uploadType 101.
		if (tempFile != null) {
			ImageLoader.saveBitmap(croppedBitmap, tempFile.getPath());
			ProgressDialog progressDialog2 = new ProgressDialog(this);
			progressDialog2.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progressDialog2.setMessage("正在上传图片...");
			// The dialog cannot be cancelled, so the user stays on it while the upload runs; it is
			// handed to the response handler created below.
			progressDialog2.setCancelable(false);
			progressDialog2.show();
			AccountApi.uploadFile(loginInfo, tempFile,new CustomIdentificationProgressResponseHandler(this,progressDialog2));
			// Both the camera code (x01) and the gallery code (x02) of a slot map to the same
			// uploadType.
			if (requestCode == 101 || requestCode == 102) {
				uploadType = 101;
			} else if (requestCode == 201 || requestCode == 202) {
				uploadType = 201;
			} else if (requestCode == 301 || requestCode == 302) {
				uploadType = 301;
			} else if (requestCode == 401 || requestCode == 402) {
				uploadType = 401;
			}
		}
		// Cleared on every path so a stale camera file is not reused by the next result.
		tempFile = null;

	}

	private void showAuthStatus() {
		// The launching Intent must carry a userType extra, since equals is called on it; values
		// of stateB other than 0, 1 and 2 leave the status views as laid out.
		userType = getIntent().getStringExtra("userType");
		if (userType.equals("2")) {
			enterpriseLayout.setVisibility(View.VISIBLE);
		}
		titleView.setText("实名认证");

		switch (loginInfo.getStateB()) {
		case 0:
			uploadPanel.setVisibility(View.VISIBLE);
			statusIcon.setBackgroundResource(R.drawable.ca_checkstatus_icon);
			statusText.setText("您的认证资料未提交审核！");
			break;
		case 1:
			uploadPanel.setVisibility(View.GONE);
			statusIcon.setBackgroundResource(R.drawable.ca_submitstatus_icon);
			statusText.setText("您的认证资料已提交审核，认证将在5个工作日内完成，认证通过可开始接单哦！");
			break;
		case 2:
			uploadPanel.setVisibility(View.VISIBLE);
			statusIcon.setBackgroundResource(R.drawable.ca_checkstatus_icon);
			statusText.setText("您的认证资料未通过审核！");
			break;
		default:
			break;
		}
	}

	// 选择图片的类型后，显示选择“拍照”还是“选择本地文件”
	public void showImagePicker() {
		// The item order fixes the index onSheetItemClick receives: 0 preview, 1 gallery, 2
		// camera; when stateB is neither 0 nor 2 only index 0 exists, so photos cannot be
		// replaced.
		ActionSheet actionSheet = new ActionSheet(this);
		actionSheet.setCancelButtonTitle("取消");

		// 当未认证的时候，才能够上传照片，否则只能查看大图
		if (loginInfo.getStateB() != 0 && loginInfo.getStateB() != 2) {
			actionSheet.addSheetItems(new String[] { "查看大图" });
		} else {
			actionSheet.addSheetItems("查看大图", "我的相册", "拍照");
		}

		actionSheet.setOnItemClickListener(this);
		actionSheet.setCancelableOnTouchOutside(true);
		actionSheet.show();
	}

	@Override
	public void onSheetItemClick(int index) {

		switch (index) {
		// 预览图片
		case 0: {
			previewImage();
		}
			break;
		case 1: {
			// The result returns under pickRequestCode, which onActivityResult handles as a
			// gallery pick only if it is one of its x02 codes.
			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
			startActivityForResult(intent, pickRequestCode);
		}
			break;
		case 2: {
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				// Any old temp.jpeg is deleted and an empty one created; if creation fails a tip
				// is shown and break leaves the switch without starting the camera.
				tempFile = new File(tempDir, "temp.jpeg");
				tempFile.delete();
				if (!tempFile.exists()) {

					try {
						tempFile.createNewFile();

					} catch (IOException e) {
						e.printStackTrace();
						showTip("照片创建失败");
						break;
					}
				}
				Intent itent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				itent.putExtra("orientation", 0);
				// EXTRA_OUTPUT makes the camera write the full image into tempFile instead of
				// returning a thumbnail, and the request code is currentTarget, the slot's x01
				// code.
				itent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(tempFile));
				startActivityForResult(itent, currentTarget);
			} else {
				showTip("sdcard无效或没有插入");
			}
		}
			break;
		default:
			break;
		}

	}

	private void previewImage() {

		// Copies the tapped slot's current image out of its drawing cache, then opens
		// ImageShowerActivity with that slot's server URL; a slot without a successful upload has
		// no URL, so nothing opens.
		String previewUrl = "";
		switch (currentTarget) {
		case 101:
			frontImageView.setDrawingCacheEnabled(true);
			// createBitmap takes a copy because disabling the drawing cache on the next lines
			// releases the cached bitmap.
			previewBitmap = Bitmap.createBitmap(frontImageView
					.getDrawingCache());
			frontImageView.setDrawingCacheEnabled(false);
			previewUrl = frontImageUrl;
			break;
		case 201:
			backImageView.setDrawingCacheEnabled(true);
			previewBitmap = Bitmap
					.createBitmap(backImageView.getDrawingCache());
			backImageView.setDrawingCacheEnabled(false);
			previewUrl = backImageUrl;
			break;
		case 301:
			licenseImageView.setDrawingCacheEnabled(true);
			previewBitmap = Bitmap.createBitmap(licenseImageView
					.getDrawingCache());
			licenseImageView.setDrawingCacheEnabled(false);
			previewUrl = licenseImageUrl;
			break;
		case 401:
			attorneyImageView.setDrawingCacheEnabled(true);
			previewBitmap = Bitmap.createBitmap(attorneyImageView
					.getDrawingCache());
			attorneyImageView.setDrawingCacheEnabled(false);
			previewUrl = attorneyImageUrl;
			break;
		}

		if (!StringUtils.isEmpty(previewUrl)) {
			Intent intent = new Intent(this, ImageShowerActivity.class);
			intent.putExtra("ImageUrl", previewUrl);
			this.startActivity(intent);
		}
	}

	// 从上传照片服务器得到的响应信息，例如服务器地址和fileId
	public void getServerResponse(String jsonData) {
		// Parses a URL-encoded reply of the form {"rs":1,"file":{"fileUrl":...,"fileId":...}}; on
		// rs 1 the URL and id go to the slot named by uploadType and the image is loaded into its
		// view, otherwise msg is read.
		JSONObject json = null;
		try {
			json = parseResponseJson(jsonData);
			int status = json.getInteger("rs");
			String message = "";
			if (status == 1) {
				JSONObject ar = json.getJSONObject("file");
				// 上传成功后，展示照片服务器返回的URLurl地址
				String url = ar.getString("fileUrl");
				String fileId = ar.getString("fileId");
				if (uploadType == 101) {
					frontFileId = fileId;
					frontImageUrl = url;
					// Clearing the placeholder background lets the loaded image show on its own.
					frontImageView.setBackgroundDrawable(null);
					ImageLoader.loadImage(url, frontImageView);
				} else if (uploadType == 201) {
					backFileId = fileId;
					backImageUrl = url;
					backImageView.setBackgroundDrawable(null);
					ImageLoader.loadImage(url, backImageView);
				} else if (uploadType == 301) {
					licenseFileId = fileId;
					licenseImageUrl = url;
					licenseImageView.setBackgroundDrawable(null);
					ImageLoader.loadImage(url, licenseImageView);
				} else if (uploadType == 401) {
					attorneyFileId = fileId;
					attorneyImageUrl = url;
					attorneyImageView.setBackgroundDrawable(null);
					ImageLoader.loadImage(url, attorneyImageView);
				}
			} else {
				message = json.getString("msg");
			}
			if (!StringUtils.isEmpty(errorMessage)) {
				showTip(errorMessage);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	final void parseUploadResponse(String jsonData){
		// Same slot update as getServerResponse, with the UTF-8 decode and fastjson parse done
		// inline.
		JSONObject json = null;
		try {
			json = JSONObject.parseObject(URLDecoder.decode(jsonData, "UTF-8"));
			int status = json.getInteger("rs");
			String message = "";
			if (status == 1) {
				JSONObject ar = json.getJSONObject("file");
				// 上传成功后，展示照片服务器返回的URLurl地址
				String url = ar.getString("fileUrl");
				String fileId = ar.getString("fileId");
				if (uploadType == 101) {
					frontFileId = fileId;
					frontImageUrl = url;
					frontImageView.setBackgroundDrawable(null);
					ImageLoader.loadImage(url, frontImageView);
				} else if (uploadType == 201) {
					backFileId = fileId;
					backImageUrl = url;
					backImageView.setBackgroundDrawable(null);
					ImageLoader.loadImage(url, backImageView);
				} else if (uploadType == 301) {
					licenseFileId = fileId;
					licenseImageUrl = url;
					licenseImageView.setBackgroundDrawable(null);
					ImageLoader.loadImage(url, licenseImageView);
				} else if (uploadType == 401) {
					attorneyFileId = fileId;
					attorneyImageUrl = url;
					attorneyImageView.setBackgroundDrawable(null);
					ImageLoader.loadImage(url, attorneyImageView);
				}
			} else {
				message = json.getString("msg");
			}
			if (!StringUtils.isEmpty(errorMessage)) {
				showTip(errorMessage);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	final boolean validateInputs() {

		// Checks in a fixed order and shows a tip for the first missing id: front, back, then for
		// userType "2" the licence and the authorisation letter; for example userType "1" with
		// front and back ids set returns true with no licence.
		boolean isValid = false;
		if (StringUtils.isEmpty(frontFileId)) {
			showTip("身份证正面照不能为空");
		} else if (StringUtils.isEmpty(backFileId)) {
			showTip("身份证反面照不能为空");
		} else {
			if (userType.equals("2")) {
				if (StringUtils.isEmpty(licenseFileId)) {
					showTip("营业执照不能为空");
					return isValid;
				} else if (StringUtils.isEmpty(attorneyFileId)) {
					showTip("法人受权委托书不能为空");
					return isValid;
				} else {
					isValid = true;
				}
			} else {
				isValid = true;
			}
		}
		return isValid;
	}

	public JSONObject parseResponseJson(String responseBody)
			throws UnsupportedEncodingException {
		// Reply bodies arrive URL-encoded, so they are decoded as UTF-8 before fastjson parses
		// them; every Java platform supports UTF-8, so the declared exception is not expected
		// here.
		String decoded = URLDecoder.decode(responseBody, "UTF-8");
		return JSON.parseObject(decoded);
	}
}
