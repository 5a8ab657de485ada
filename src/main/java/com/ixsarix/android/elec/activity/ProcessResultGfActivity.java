/*
 * Lets a user record how an order was handled: a remark plus three site photos, each taken with
 * the camera or picked from the gallery and uploaded as soon as it is chosen. onCreate reads the
 * order identifiers from the intent and the login from preferences, builds the views and starts
 * GfLoadThread. submitResult fills itemList, and showPhotos turns it into previews, file ids and
 * photo files for each slot. The slot travels through request codes: 100/200/300 for the camera
 * and 101/201/301 for the gallery, held in fields that must be set before takePhoto or pickPhoto
 * runs, and read back by onActivityResult and uploadImage. submitResult, uploadImage and
 * submitRemark leave their outcome in the shared resultCode and remark fields instead of returning
 * it.
 */
package com.ixsarix.android.elec.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.OrderApi;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.FileUtils;
import com.ixsarix.android.elec.common.FileItem;
import com.ixsarix.android.elec.common.ImageLoader;
import com.ixsarix.android.elec.common.NetworkUtils2;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.ToastUtils;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.widget.ActionSheetDialog;
import com.ixsarix.android.elec.widget.ActionSheetListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * Receives the choice made in the photo action sheet through onItemClick, as its
 * ActionSheetListener.
 */
public class ProcessResultGfActivity extends Activity implements ActionSheetListener {

	/** title文本框 */
	private TextView titleText;

	/** back按钮布局 */
	private LinearLayout backLayout;

	/**
	 * The four status radio buttons; clearRadioButtons unchecks all four together.
	 */
	RadioButton radioButton1;

	RadioButton radioButton2;

	RadioButton radioButton3;

	RadioButton radioButton4;

	/**
	 * Status rows, each bound in bindListeners to its own click listener.
	 */
	private LinearLayout layout1;
	private LinearLayout layout2;
	private LinearLayout layout3;
	private LinearLayout layout4;

	/** 标准内容框 */
	private RelativeLayout relativeLayout;

	/** 处理结果-上传图片1 */
	private ImageView imageView1;
	/** 处理结果-上传图片2 */
	private ImageView imageView2;
	/** 处理结果-上传图片3 */
	private ImageView imageView3;

	/**
	 * Shows the thumbnail of the clip at tempPath/video.3gp once the recorder returns result 303.
	 */
	private ImageView videoImageView;

	/** 处理结果-提交按钮 */
	private Button submitButton;

	/** 处理结果-请输入备注 */
	private EditText remarkInput;

	/** 处理结果-标准 */
	private TextView standText;

	/** 照相与图片位图 */
	private Bitmap bitmap1;
	private Bitmap bitmap2;
	private Bitmap bitmap3;

	/**
	 * Camera output URIs created in takePhoto; onActivityResult falls back to them when the camera
	 * returns no data URI.
	 */
	private Uri uri1;
	private Uri uri2;
	private Uri uri3;

	/**
	 * The file each slot holds for check: a gallery copy in tempPath, the camera image's own path,
	 * or a server path set by showPhotos.
	 */
	private File photoFile1;
	private File photoFile2;
	private File photoFile3;

	private File videoFile;

	/** 请求码--调用相机拍照与从图库中选取图片 */
	int requestCode;
	/**
	 * requestCode picks the camera slot (100, 200, 300) and pickRequestCode the gallery slot (101,
	 * 201, 301); takePhoto and pickPhoto launch with them, and uploadImage reads both to decide
	 * which file id to store.
	 */
	int pickRequestCode;

	int index;

	/**
	 * Outcome of the last network call: 1 on success, -10 when the host cannot be connected, 500
	 * for any other exception, otherwise the server's own result.
	 */
	int resultCode;
	String remark;

	/**
	 * Scratch directory on external storage for gallery copies and the recorded clip; onCreate
	 * creates it if it is missing.
	 */
	private String tempPath = Environment.getExternalStorageDirectory().getPath() + "/temp_image";

	int resultState = 5;
	private File tempDir;

	private Resources resources;

	private LoginInfo loginInfo;

	String userId;

	private String orderNo;

	private String productNo;

	private List<FileItem> itemList;

	private String productType;

	/**
	 * Server ids of the three photos, taken from itemList in showPhotos or from an upload
	 * response, and passed to uploadFile along with the slot's new file.
	 */
	private String fileId1;

	private String fileId2;

	private String fileId3;

	String tag = "qxddclwc";

	/**
	 * Display size read in onCreate and used as the bounds when decoding camera images for
	 * preview.
	 */
	private float screenWidth;
	private float screenHeight;

	/**
	 * Standard text and its list position, both set when a result of 301 comes back.
	 */
	private String stand;

	private int selectedIndex;

	ProgressDialog progressDialog;

	/**
	 * Handler built with this activity.
	 */
	Handler handler = new GfResultHandler(this);

	/**
	 * 按高度进行缩放
	 *
	 * @param path
	 *            图片路径
	 * @param minSide
	 *            目标高度
	 */
	public static final Bitmap decodeSampledBitmap(String path, int minSide) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		Bitmap bmp = BitmapFactory.decodeFile(path, opts);
		opts.inJustDecodeBounds = false;
		// Two passes: the first reads only the image size into opts, the second decodes with a
		// sample size of outHeight divided by minSide, truncated and raised to at least 1. For
		// example, 2400 pixels high with minSide 320 gives 7.5, so 7, and a 200-pixel image gives
		// 0, raised to 1 for full size.
		float ratio = (float) opts.outHeight / (float) minSide;
		opts.inSampleSize = (int) ratio;
		opts.inSampleSize = opts.inSampleSize > 0 ? opts.inSampleSize : 1;
		bmp = BitmapFactory.decodeFile(path, opts);
		return bmp;
	}

	private static String VIDEO_TAG = "video";

	/**
	 * 创建视频缩略图
	 */
	private static Bitmap createVideoThumbnail(String path, int width, int height, int kind) {
		Bitmap bitmap = null;

		// Builds a platform thumbnail of the given kind, then fits it to width by height, and
		// OPTIONS_RECYCLE_INPUT recycles the intermediate bitmap.
		bitmap = ThumbnailUtils.createVideoThumbnail(path, kind);
		bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
		return bitmap;
	}

	/**
	 * 文件上传模块
	 */
	private void uploadFile(File file, String fileId) {
		// The progress dialog opens before the worker starts; the file and the slot's current file
		// id go to GfSaveImageThread.
		progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.msg_loading), true);
		GfSaveImageThread saveImageThread = new GfSaveImageThread(this, file, fileId);
		saveImageThread.start();
	}

	final void submitResult() {
		try {
			// Asks for the files already stored for this order. remark falls back to a fixed
			// failure text when the server sends none, and a missing or non-numeric result makes
			// parseInt throw, which lands in the generic branch as 500.
			Map<String, Object> responseMap = OrderApi.getElecOrderFiles(this.loginInfo, this.userId, this.productNo, this.orderNo, this.productType);

			String remarkStr = (String) responseMap.get("remark");
			remark = StringUtils.isEmpty(remarkStr) ? "请求数据失败！" : remarkStr;
			resultCode = Integer.parseInt((String) responseMap.get("result"));
			// itemList is left for showPhotos; on any exception it keeps its previous value.
			itemList = (List<FileItem>) responseMap.get("list");
		} catch (HttpHostConnectException e) {
			resultCode = -10;
			remark = getResources().getString(R.string.msg_network_error);
			e.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			remark = getResources().getString(R.string.msg_server_error);
			e.printStackTrace();
		}
	}

	final void uploadImage(File file, String actionName) {
		try {
			Map<String, String> responseMap = OrderApi.uploadPhotoFile(loginInfo, userId, productNo, orderNo, productType, file, actionName);
			String remarkStr = responseMap.get("remark");
			resultCode = Integer.parseInt(responseMap.get("result"));
			// Result 1 replaces the server's text with a fixed success message; any other code
			// keeps the server text or a fixed failure text.
			if (resultCode == 1) {
				remark = "图片上传成功！";
			} else {
				remark = StringUtils.isEmpty(remarkStr) ? "图片上传失败！" : remarkStr;
			}
			// The first matching pair wins in order, so requestCode 100 or pickRequestCode 101
			// files the id as fileId1 before slots 2 and 3 are tried; if nothing matches, the
			// returned id is dropped.
			if (requestCode == 100 || pickRequestCode == 101) {
				fileId1 = responseMap.get("fileId");
			} else if (requestCode == 200 || pickRequestCode == 201) {
				fileId2 = responseMap.get("fileId");
			} else if (requestCode == 300 || pickRequestCode == 301) {
				fileId3 = responseMap.get("fileId");
			}
		} catch (HttpHostConnectException e) {
			resultCode = -10;
			remark = getResources().getString(R.string.msg_network_error);
			e.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			remark = getResources().getString(R.string.msg_server_error);
			e.printStackTrace();
		}
	}

	private void initViews() {

		// Each field is bound to the id one number higher, from radioButton1 to radioButton2 up to
		// radioButton4 to radioButton5.
		radioButton1 = (RadioButton) findViewById(R.id.radioButton2);
		radioButton2 = (RadioButton) findViewById(R.id.radioButton3);
		radioButton3 = (RadioButton) findViewById(R.id.radioButton4);
		radioButton4 = (RadioButton) findViewById(R.id.radioButton5);

		layout1 = (LinearLayout) findViewById(R.id.linearLayout1);
		layout2 = (LinearLayout) findViewById(R.id.linearLayout2);
		layout3 = (LinearLayout) findViewById(R.id.linearLayout3);
		layout4 = (LinearLayout) findViewById(R.id.linearLayout4);

		relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout1);

		backLayout = (LinearLayout) findViewById(R.id.backLayout);

		imageView1 = (ImageView) findViewById(R.id.imageView1);
		imageView2 = (ImageView) findViewById(R.id.imageView2);
		imageView3 = (ImageView) findViewById(R.id.imageView3);

		videoImageView = (ImageView) findViewById(R.id.videoImageView);

		titleText = (TextView) findViewById(R.id.titleText);
		titleText.setText("处理结果");

		submitButton = (Button) findViewById(R.id.submitButton);

		standText = (TextView) findViewById(R.id.standText);

		remarkInput = (EditText) findViewById(R.id.editText);

	}

	final boolean check() {
		// The remark must be non-empty, then all three slots need a File with a non-empty path;
		// only the File objects are tested, not whether the files exist.
		if (StringUtils.isEmpty(remarkInput.getText().toString())) {
            ToastUtils.show(this, "请输入处理说明！");
			return false;
		} else if (photoFile1 == null || StringUtils.isEmpty(photoFile1.getAbsolutePath()) || photoFile2 == null || StringUtils.isEmpty(photoFile2.getAbsolutePath()) || photoFile3 == null
				|| StringUtils.isEmpty(photoFile3.getAbsolutePath())) {
            ToastUtils.show(this, "请上传3张现场状况照片！");
			return false;
		} else {
			return true;
		}
	}

	private void bindListeners() {
		// Each status row and each photo slot gets its own listener object holding this activity.
		submitButton.setOnClickListener(new GfSubmitClickListener(this));

		backLayout.setOnClickListener(new GfBackClickListener(this));

		relativeLayout.setOnClickListener(new GfProcessConditionClickListener(this));

		layout1.setOnClickListener(new GfCompletedClickListener(this));

		layout2.setOnClickListener(new GfUnprocessedClickListener(this));

		layout3.setOnClickListener(new GfNoAreaClickListener(this));

		layout4.setOnClickListener(new GfOtherStatusClickListener(this));

		imageView1.setOnClickListener(new GfPhotoOneClickListener(this));
		imageView2.setOnClickListener(new GfPhotoTwoClickListener(this));
		imageView3.setOnClickListener(new GfPhotoThreeClickListener(this));
	}

	final void submitRemark() {
		try {
			String dealRemark = remarkInput.getText().toString();
			// Sends the text now in the input box; results and failures map to resultCode and
			// remark as in submitResult.
			Map<String, String> responseMap = OrderApi.submitDealResult(this.loginInfo, this.userId, this.productNo, this.orderNo, dealRemark, this.productType);
			String remarkStr = responseMap.get("remark");
			remark = StringUtils.isEmpty(remarkStr) ? "操作失败！" : remarkStr;
			resultCode = Integer.parseInt(responseMap.get("result"));
		} catch (HttpHostConnectException e) {
			resultCode = -10;
			remark = getResources().getString(R.string.msg_network_error);
			e.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			remark = getResources().getString(R.string.msg_server_error);
			e.printStackTrace();
		}
	}

	final void checkNetworkAndShowPicker() {
		// Without a connection only a toast appears; otherwise the action sheet theme is set
		// before showPickDialog creates the dialog.
		if (!NetworkUtils2.isNetworkAvailable(this)) {
            ToastUtils.show(this, resources.getString(R.string.msg_network_error));
		} else {
			setTheme(R.style.ActionSheetStyleiOS7);
			showPickDialog();
		}
	}

	final void clearRadioButtons() {
		radioButton1.setChecked(false);
		radioButton2.setChecked(false);
		radioButton3.setChecked(false);
		radioButton4.setChecked(false);
	}

	private void takePhoto() {

		// The camera is offered only when external storage is mounted.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))//判断内存卡是否可用
		{

			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			/***
			 * 需要说明一下，以下操作使用照相机拍照，拍照后的图片会存放在相册中的
			 * 这里使用的这种方式有一个好处就是获取的图片是拍照后的原图
			 * 如果不实用ContentValues存放照片路径的话，拍照后获取的图片为缩略图不清晰
			 */
			String filename = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
			// Inserting an image row titled with a timestamp yields a content URI that is passed
			// to the camera for the full-size image.
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.TITLE, filename);

			// The URI is kept in the slot's field so onActivityResult can still find the image
			// when the camera returns no data; a requestCode other than 100, 200 or 300 launches
			// the camera with no output URI.
			if (requestCode == 100) {
				uri1 = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri1);// 用户指定路径
			} else if (requestCode == 200) {
				uri2 = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri2);// 用户指定路径
			} else if (requestCode == 300) {
				uri3 = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri3);// 用户指定路径
			}

			startActivityForResult(intent, requestCode);
		} else {
            ToastUtils.show(this, "sdcard无效或没有插入!");
		}
	}

	private void pickPhoto() {
		// Opens the gallery for images, and the result returns under pickRequestCode.
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		startActivityForResult(intent, pickRequestCode);
	}

	final void showPhotos() {
		// Fills slots from the front of itemList: three items fill all slots, two fill slots 1 and
		// 2, one fills slot 1, and an empty list or more than three items changes nothing. Each
		// filled slot gets a preview, its server file id and a File on the item's path, so check
		// can pass without a new upload.
		if (itemList.size() == 3) {
			ImageLoader.displayImage(itemList.get(0).getFilePath(), imageView1, R.drawable.photo_temp_96, R.drawable.photo_temp_96);

			ImageLoader.displayImage(itemList.get(1).getFilePath(), imageView2, R.drawable.photo_temp_96, R.drawable.photo_temp_96);

			ImageLoader.displayImage(itemList.get(2).getFilePath(), imageView3, R.drawable.photo_temp_96, R.drawable.photo_temp_96);

			fileId1 = itemList.get(0).getFileId();

			fileId2 = itemList.get(1).getFileId();

			fileId3 = itemList.get(2).getFileId();

			photoFile1 = new File(itemList.get(0).getFilePath());
			photoFile2 = new File(itemList.get(1).getFilePath());
			photoFile3 = new File(itemList.get(2).getFilePath());
		} else if (itemList.size() == 2) {
			ImageLoader.displayImage(itemList.get(0).getFilePath(), imageView1, R.drawable.photo_temp_96, R.drawable.photo_temp_96);
			ImageLoader.displayImage(itemList.get(1).getFilePath(), imageView2, R.drawable.photo_temp_96, R.drawable.photo_temp_96);

			fileId1 = itemList.get(0).getFileId();
			fileId2 = itemList.get(1).getFileId();

			photoFile1 = new File(itemList.get(0).getFilePath());
			photoFile2 = new File(itemList.get(1).getFilePath());
		} else if (itemList.size() == 1) {
			ImageLoader.displayImage(itemList.get(0).getFilePath(), imageView1, R.drawable.photo_temp_96, R.drawable.photo_temp_96);
			fileId1 = itemList.get(0).getFileId();

			photoFile1 = new File(itemList.get(0).getFilePath());
		}
	}

	private void recycleBitmaps() {
		if (bitmap1 != null) {
			bitmap1.recycle();
			bitmap1 = null;
		}
		if (bitmap2 != null) {
			bitmap2.recycle();
			bitmap2 = null;
		}
		if (bitmap3 != null) {
			bitmap3.recycle();
			bitmap3 = null;
		}
	}

	private void deleteTempVideo() {
		// The clip always lives at the fixed path tempPath/video.3gp, and it is deleted only if it
		// exists.
		videoFile = new File(tempPath + "/video.3gp");
		if (videoFile != null && videoFile.exists()) {
			videoFile.delete();
		}
	}

	public String getPathFromUri(Uri uri) {
		return FileUtils.getPath(this, uri);

	}

	public void showPickDialog() {
		// Item 0 is the album and item 1 the camera, matching the cases in onItemClick; touching
		// outside cancels.
		ActionSheetDialog dialog = new ActionSheetDialog(this);
		dialog.setCancelText("取消");
		dialog.setItems("我的相册", "拍照");
		dialog.setOnItemClickListener(this);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	@Override
	public void onItemClick(int whichButton) {
		switch (whichButton) {

		case 0:// 选择相册图片
			pickPhoto();
			break;

		case 1:// 拍照
			takePhoto();
			break;
		}

	}

	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Camera result for slot 1: the returned data URI wins, then uri1 from takePhoto,
		// otherwise nothing happens. Only a successful decode at screen size sets photoFile1, the
		// preview and the upload.
		if (requestCode == 100 && resultCode == RESULT_OK) {

			Uri uri = null;

			if (data != null && data.getData() != null) {
				uri = data.getData();
			} else if (uri1 != null) {
				uri = uri1;
			} else {
				return;
			}

			String imagePath = getPathFromUri(uri);
			if (imagePath != null) {
				Bitmap bitmap = ImageLoader.decodeScaledBitmap(imagePath, screenWidth, screenHeight);
				if (bitmap != null) {
					photoFile1 = new File(imagePath);
					imageView1.setImageBitmap(bitmap);
					uploadFile(photoFile1, fileId1);
				}
			}
		} else if (requestCode == 200 && resultCode == RESULT_OK) {

			// The same steps as slot 1, using uri2, photoFile2 and fileId2.
			Uri uri = null;

			if (data != null && data.getData() != null) {
				uri = data.getData();
			} else if (uri2 != null) {
				uri = uri2;
			} else {
				return;
			}

			String imagePath = getPathFromUri(uri);
			if (imagePath != null) {
				Bitmap bitmap = ImageLoader.decodeScaledBitmap(imagePath, screenWidth, screenHeight);
				if (bitmap != null) {
					photoFile2 = new File(imagePath);
					imageView2.setImageBitmap(bitmap);

					uploadFile(photoFile2, fileId2);
				}
			}
		} else if (requestCode == 300 && resultCode == RESULT_OK) {

			// The same steps as slot 1, using uri3, photoFile3 and fileId3.
			Uri uri = null;

			if (data != null && data.getData() != null) {
				uri = data.getData();
			} else if (uri3 != null) {
				uri = uri3;
			} else {
				return;
			}

			String imagePath = getPathFromUri(uri);
			if (imagePath != null) {
				Bitmap bitmap = ImageLoader.decodeScaledBitmap(imagePath, screenWidth, screenHeight);
				if (bitmap != null) {
					photoFile3 = new File(imagePath);
					imageView3.setImageBitmap(bitmap);

					uploadFile(photoFile3, fileId3);
				}
			}
		} else if ((requestCode == 101 || requestCode == 201 || requestCode == 301) && resultCode == RESULT_OK) {

			// Gallery result for any slot: a URI that cannot be mapped to a path returns before
			// any state changes, and the preview is sampled to about 320 pixels high.
			File file;
			String imagePath;
			Uri uri = data.getData();

			imagePath = getPathFromUri(uri);
			if (imagePath == null) {
				return;
			}

			if (requestCode == 101) {
				imageView1.setImageBitmap(decodeSampledBitmap(imagePath, 320));
			} else if (requestCode == 201) {
				imageView2.setImageBitmap(decodeSampledBitmap(imagePath, 320));
			} else {
				imageView3.setImageBitmap(decodeSampledBitmap(imagePath, 320));
			}

			// Reads the media DATA column for the file path, keeping imagePath when the cursor,
			// the column or the value is missing.
			Cursor cursor = managedQuery(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			String str = imagePath;
			if (cursor != null && cursor.moveToFirst()) {
				int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
				if (columnIndex >= 0 && cursor.getString(columnIndex) != null) {
					str = cursor.getString(columnIndex);
				}
			}

			// The picked image is copied into tempPath as temp_1.jpg, temp_2.jpg or temp_3.jpg,
			// and the slot's photo file points at the copy. An IOException is only printed, and
			// the upload below still runs with the copy's path.
			try {
				if (requestCode == 101) {
					file = new File(str);
					photoFile1 = new File(tempPath, "temp_1.jpg");
					FileUtils.copyFile(file, photoFile1);
					photoFile1.getPath();
				} else if (requestCode == 201) {
					file = new File(str);
					photoFile2 = new File(tempPath, "temp_2.jpg");
					FileUtils.copyFile(file, photoFile2);
					photoFile2.getPath();
				} else {
					file = new File(str);
					photoFile3 = new File(tempPath, "temp_3.jpg");
					FileUtils.copyFile(file, photoFile3);
					photoFile3.getPath();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			ImageLoader.decodeScaledBitmap(imagePath, screenWidth, screenHeight);

			// Uploads the slot's copy with that slot's current file id.
			if (requestCode == 101) {
				uploadFile(photoFile1, fileId1);
			} else if (requestCode == 201) {
				uploadFile(photoFile2, fileId2);
			} else {
				uploadFile(photoFile3, fileId3);
			}
		} else if (requestCode == 304 && resultCode == 303) {

			// Result 303 from request 304 means a clip was recorded to the fixed path; its micro
			// thumbnail is fitted to 150 by 50 pixels for the preview.
			videoFile = new File(tempPath + "/video.3gp");
			Log.d("BID", "back");
			videoImageView.setImageBitmap(createVideoThumbnail(tempPath + "/video.3gp", 150, 50, MediaStore.Images.Thumbnails.MICRO_KIND));
		} else if (requestCode == 300 && resultCode == 301) {

			// Result 301 carries the chosen standard and its position as a string. This branch is
			// reached because RESULT_OK is -1, so request 300 with result 301 skips the camera
			// branch above.
			stand = data.getStringExtra("stand");
			selectedIndex = Integer.parseInt(data.getStringExtra("position"));

			if (!StringUtils.isEmpty(stand)) {
				standText.setText(stand);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setContentView(R.layout.activity_process_condition_detail_gf);

		ActivityHelper.addActivity(this);

		resources = getResources();

		loginInfo = (LoginInfo) PrefsManager.readObject("LOGININFO_OBJ", this);

		orderNo = getIntent().getStringExtra("orderNo");

		productNo = getIntent().getStringExtra("productNo");

		productType = getIntent().getStringExtra("productType");

		userId = getIntent().getStringExtra("userId");

		// Position passed by the caller, 0 when absent.
		index = getIntent().getIntExtra("index", 0);

		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();

		// Views are found before listeners are bound, and the temp directory is created before any
		// gallery copy is written into it.
		initViews();

		bindListeners();

		tempDir = new File(tempPath);

		if (!tempDir.exists()) {
			tempDir.mkdirs();
		}

		// The loading dialog opens before GfLoadThread starts with this activity.
		progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.msg_loading), true);
		GfLoadThread loadThread = new GfLoadThread(this);
		loadThread.start();

	}

	@Override
	protected void onDestroy() {
		// Bitmaps are recycled and the recorded clip deleted before the activity is torn down.
		recycleBitmaps();
		deleteTempVideo();
		super.onDestroy();
	}

}
