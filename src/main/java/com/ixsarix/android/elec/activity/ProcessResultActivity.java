/*
 * Runs a screen for reporting the result of handling an order. On open it reads the login record
 * and the order extras, then builds the views and starts a server load of the order's task data.
 * Up to three photo slots are filled from the camera or the gallery, and each photo is uploaded as
 * soon as it is chosen. A preview of a temp video is shown, and a result stand can be picked.
 * check() reads the shared picFile1 to picFile3 fields and resultStand before submitResult sends
 * the result.
 */
package com.ixsarix.android.elec.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.OrderApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.FileUtils;
import com.ixsarix.android.elec.common.ImageLoader;
import com.ixsarix.android.elec.common.NetworkUtils2;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.ToastUtils;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.OrderInfo;
import com.ixsarix.android.elec.widget.ActionSheetDialog;
import com.ixsarix.android.elec.widget.ActionSheetListener;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 处理结果（提交处理的反馈）
 * */
public class ProcessResultActivity extends BaseActivity implements
		ActionSheetListener {

	private TextView titleView;

	RadioButton radioButton1, radioButton2, radioButton3, radioButton4;

	private LinearLayout layout1, layout2, layout3, layout4;
	private RelativeLayout optionLayout;
	private LinearLayout photoLayout;

	private ImageView picView1, picView2, picView3, videoView;

	private Resources resources;
	private TextView standText;

	private Button submitButton;

	OrderInfo orderInfo;
	private OrderInfo resultOrder;
	private LoginInfo loginInfo;

	private String resultStand;
	private int standPosition;
	/**
	 * Filled from the default display in onCreate, then used as the size bound when decoding
	 * camera photos and gallery picks for preview.
	 */
	private float screenWidth3, screenHeight3;

	/**
	 * Set when a photo is captured, picked or loaded from the order, and read by check(); a
	 * non-null file with a non-empty path counts as a supplied photo.
	 */
	private File tempDir, picFile1, picFile2, picFile3, videoFile;

	private Bitmap bitmap1, bitmap2, bitmap3;
	/**
	 * MediaStore rows created by takePhoto as the camera's output target for slots 1 to 3;
	 * onActivityResult falls back to them when the camera returns no data URI.
	 */
	private Uri cameraUri1, cameraUri2, cameraUri3;

	private static String logTag = "video";

	private ToastUtils toaster;
	ProgressDialog progressDialog;

	/**
	 * Folder on external storage holding the gallery copies temp_1.jpg to temp_3.jpg and the
	 * recorded video.3gp; onCreate creates it if absent.
	 */
	String tempDirPath = Environment.getExternalStorageDirectory().getPath()
			+ "/temp_image";
	/**
	 * Result state sent by submitResult; check() demands all three photos only when it is 4. It is
	 * package-private, so other classes in this package can change it.
	 */
	int resultState = 5;
	String tag = "qxddclwc";
	private String orderNo, productNo, productType;
	String userId;
	int index;
	int stateCode;
	String resultMessage;

	// 拍照和相册选择时使用的请求码
	int cameraRequestCode;
	/**
	 * onActivityResult recognizes camera codes 100, 200, 300 and gallery codes 101, 201, 301; the
	 * hundreds digit picks photo slot 1, 2 or 3.
	 */
	int galleryRequestCode;

	/**
	 * Each handler holds this activity; the order load, the result submit and the image upload
	 * each pass their own handler to OrderApi.
	 */
	private Handler handler = new ProcessResultHandler(this);
	private final TextHttpResponseHandler checkHandler = new OrderInfoResponseHandler(
			this);
	private final TextHttpResponseHandler submitHandler = new SubmitResponseHandler(
			this);
	private final TextHttpResponseHandler uploadHandler = new UploadImageResponseHandler(
			this);

	/**
	 * 得到视频的缩略图
	 */
	public static Bitmap createVideoThumbnail(String url) {
		// Reaches MediaMetadataRetriever by reflection. On SDK 9 and below it grabs a frame with
		// captureFrame; otherwise it prefers the embedded picture and falls back to getFrameAtTime
		// with no arguments. Each caught failure yields null, and the reflective failures are
		// logged under the video tag.
		Class<?> mediaMetadataRetrieverClass = null;
		Object mediaMetadataRetriever = null;
		Method setDataSourceMethod = null;
		Method captureFrameMethod = null;
		Method getEmbeddedPictureMethod = null;
		Method getFrameAtTimeMethod = null;
		Method releaseMethod = null;
		try {
			mediaMetadataRetrieverClass = Class
					.forName("android.media.MediaMetadataRetriever");
			mediaMetadataRetriever = mediaMetadataRetrieverClass.newInstance();

			setDataSourceMethod = mediaMetadataRetrieverClass.getMethod(
					"setDataSource", String.class);
			setDataSourceMethod.invoke(mediaMetadataRetriever, url);

			if (Build.VERSION.SDK_INT <= 9) {
				captureFrameMethod = mediaMetadataRetrieverClass.getMethod(
						"captureFrame", new Class[0]);
				Bitmap localBitmap = (Bitmap) captureFrameMethod.invoke(
						mediaMetadataRetriever, new Object[0]);
				return localBitmap;
			}

			getEmbeddedPictureMethod = mediaMetadataRetrieverClass.getMethod(
					"getEmbeddedPicture", new Class[0]);
			byte[] picture = (byte[]) (byte[]) getEmbeddedPictureMethod.invoke(
					mediaMetadataRetriever, new Object[0]);
			// A null or undecodable embedded picture falls through to frame extraction instead of
			// ending with null.
			if (picture != null) {
				Bitmap pictureBitmap = BitmapFactory.decodeByteArray(picture, 0,
						picture.length);
				if (pictureBitmap != null)
					return pictureBitmap;
			}

			getFrameAtTimeMethod = mediaMetadataRetrieverClass.getMethod(
					"getFrameAtTime", new Class[0]);
			Bitmap localObject = (Bitmap) getFrameAtTimeMethod.invoke(
					mediaMetadataRetriever, new Object[0]);
			return localObject;
		} catch (IllegalArgumentException localIllegalArgumentException) {
			// 忽略
		} catch (RuntimeException localRuntimeException) {
			// 忽略
		} catch (InstantiationException localInstantiationException) {
			Log.e(logTag, "createVideoThumbnail", localInstantiationException);
		} catch (InvocationTargetException localInvocationTargetException) {
			Log.e(logTag, "createVideoThumbnail",
					localInvocationTargetException);
		} catch (ClassNotFoundException localClassNotFoundException) {
			Log.e(logTag, "createVideoThumbnail", localClassNotFoundException);
		} catch (NoSuchMethodException localNoSuchMethodException) {
			Log.e(logTag, "createVideoThumbnail", localNoSuchMethodException);
		} catch (IllegalAccessException localIllegalAccessException) {
			Log.e(logTag, "createVideoThumbnail", localIllegalAccessException);
		} finally {
			try {
				// Release runs on success and on failure; errors from it are swallowed, so they
				// never replace a bitmap already returned from the try block.
				if (mediaMetadataRetriever != null) {
					releaseMethod = mediaMetadataRetrieverClass.getMethod(
							"release", new Class[0]);
					releaseMethod.invoke(mediaMetadataRetriever, new Object[0]);
				}
			} catch (Exception ignored) {

			}
		}
		return null;
	}

	/**
	 * 将要解码的文件按给定的尺寸解析
	 * 
	 * @param fileName
	 *            文件名
	 * @param inSampleSize
	 *            像素高度
	 */
	public final static Bitmap decodeSampledBitmap(final String fileName,
			final int inSampleSize) {

		// Get the dimensions of the bitmap
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass only fills outWidth and outHeight, without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(fileName, options);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		// 图片按照SAMPLESIZE作为最大边缩放
		int power = (int) ((float) options.outHeight / inSampleSize);
		// Only height is divided: a 1920-pixel-tall image with 320 gives a sample size of 6, which
		// the decoder may round down to a power of two. Any image under 320 tall gives 0, which is
		// clamped to 1, so it decodes at full size.
		options.inSampleSize = (power > 0) ? power : 1;
		Bitmap bmp = BitmapFactory.decodeFile(fileName, options);

		return bmp;
	}

	/**
	 * 缩略一个视频
	 * 
	 * @param definedWidth
	 *            定义宽度
	 * @param definedHeight
	 *            定义高度
	 */

	private static Bitmap extractVideoThumbnail(String fileName,
			int definedWidth, int definedHeight, int kind) {
		Bitmap bitmap = null;
		// Builds a frame of the given kind, then scales and center-crops it to definedWidth by
		// definedHeight, recycling the intermediate bitmap.
		bitmap = ThumbnailUtils.createVideoThumbnail(fileName, kind);
		bitmap = ThumbnailUtils.extractThumbnail(bitmap, definedWidth,
				definedHeight, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
		return bitmap;
	}

	private void uploadPicture(File picFile, String tag) {
		// The dialog is stored in progressDialog so code that handles the upload response can
		// dismiss it.
		progressDialog = ProgressDialog.show(this, "", getResources()
				.getString(R.string.processing_result_loading_hint), true);
		uploadImage(picFile, tag);
	}

	/**
	 * 根据订单编号加载订单数据
	 * */
	private void loadOrderInfo() {
		// Called once from onCreate, after the loading dialog is shown; the server response goes
		// to checkHandler.
		OrderApi.receiveTaskByUser(loginInfo, orderNo, userId, productType,
				checkHandler);
	}

	private void uploadImage(File uploadFile, String pictureTag) {
		// pictureTag is the slot number "1", "2" or "3" passed by uploadPicture; the response goes
		// to uploadHandler.
		OrderApi.uploadTaskImage(loginInfo, orderNo, userId, uploadFile,
				pictureTag, uploadHandler);
	}

	private void initViews() {
		radioButton1 = (RadioButton) findViewById(R.id.radioButton1);
		radioButton2 = (RadioButton) findViewById(R.id.radioButton2);
		radioButton3 = (RadioButton) findViewById(R.id.radioButton3);
		radioButton4 = (RadioButton) findViewById(R.id.radioButton4);

		layout1 = (LinearLayout) findViewById(R.id.layout1);
		layout2 = (LinearLayout) findViewById(R.id.layout2);
		layout3 = (LinearLayout) findViewById(R.id.layout3);
		layout4 = (LinearLayout) findViewById(R.id.layout4);
		optionLayout = (RelativeLayout) findViewById(R.id.process_op);
		photoLayout = (LinearLayout) findViewById(R.id.select_roundpic_layout);

		picView1 = (ImageView) findViewById(R.id.result_pic1);
		picView2 = (ImageView) findViewById(R.id.result_pic2);
		picView3 = (ImageView) findViewById(R.id.result_pic3);
		videoView = (ImageView) findViewById(R.id.result_video);

		titleView = (TextView) findViewById(R.id.title_view);
		titleView.setText("处理结果");

		submitButton = (Button) findViewById(R.id.btn_process_result);
		standText = (TextView) findViewById(R.id.stand_text);
		/*
		 * 产品类型为"2"时隐藏执行说明选项
		 */
		if ("2".equals(productType)) {
			optionLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 提交结果之前判断执行说明和拍照图片是否满足要求
	 * 
	 * @return boolean值，是否满足要求
	 */
	final boolean check() {

		// For product type "0" a result stand must be chosen first; then all three photos are
		// required when resultState is 4, and none otherwise. Other product types ignore the stand
		// and need at least one photo; for example, type "1" with only picFile2 set passes. Each
		// failure shows a toast and returns false.
		boolean stand = false;

		if ("0".equals(productType)) {

			if (StringUtils.isEmpty(resultStand)) {
				ToastUtils.show(this, "请选择订单执行说明！");
			} else {
				if (resultState == 4) {

					if (picFile1 != null
							&& !StringUtils.isEmpty(picFile1.getAbsolutePath())
							&& (picFile2 != null && !StringUtils
									.isEmpty(picFile2.getAbsolutePath()))
							&& (picFile3 != null && !StringUtils
									.isEmpty(picFile3.getAbsolutePath()))) {
						stand = true;
					} else {
						ToastUtils.show(this, "请上传3张现场状况照片");
					}
				} else {
					stand = true;
				}
			}
		} else {
			if ((picFile1 != null && !StringUtils.isEmpty(picFile1.getAbsolutePath()))
					|| (picFile2 != null && !StringUtils.isEmpty(picFile2
							.getAbsolutePath()))
					|| (picFile3 != null && !StringUtils.isEmpty(picFile3
							.getAbsolutePath()))) {
				stand = true;
			} else {
				ToastUtils.show(this, "请上传现场状况照片！");
			}
		}
		return stand;
	}

	/**
	 * 监听事件
	 */
	private void bindListeners() {
		// 结果提交
		submitButton.setOnClickListener(new ProcessResultSubmitListener(this));

		// Every view wired here comes from initViews, which onCreate runs just before, so none is
		// null.
		photoLayout.setOnClickListener(new ProcessResultBackClickListener(this));
		optionLayout.setOnClickListener(new ProcessConditionClickListener(this));
		layout1.setOnClickListener(new CompletedClickListener(this));
		layout2.setOnClickListener(new UnprocessedClickListener(this));
		layout3.setOnClickListener(new OtherStatusClickListener(this));
		layout4.setOnClickListener(new NoAreaClickListener(this));
		picView1.setOnClickListener(new PhotoOneClickListener(this));
		picView2.setOnClickListener(new PhotoTwoClickListener(this));
		picView3.setOnClickListener(new ProcessResultResetListener(this));
		// 录制视频
		videoView.setOnClickListener(new RecordVideoClickListener(this));
	}

	/**
	 * 提交处理结果至服务器保存
	 * */
	final void submitResult() {
		// 抽取数据
		resultOrder = new OrderInfo();
		// Only state, stand and order number are sent; the photos are not in this request because
		// each was uploaded when it was chosen.
		resultOrder.setResultState(String.valueOf(resultState));
		resultOrder.setResultStand(resultStand);
		// 设置订单编号
		resultOrder.setOrderNo(orderNo);
		// 上传
		OrderApi.submitTaskResult(loginInfo, resultOrder, userId,
				submitHandler);
	}

	final void onPickPhotoClicked() {
		// Chosen photos are uploaded straight after selection, so the picker is offered only while
		// the network is available.
		if (!NetworkUtils2.isNetworkAvailable(this)) {
			ToastUtils.show(this, resources.getString(R.string.network_invalid));
		} else {
			setTheme(R.style.ActionSheetStyleiOS7);
			showPhotoDialog();
		}
	}

	/**
	 * Clears all four options, so a caller can check a single one afterward.
	 */
	final void resetRadioButtons() {
		radioButton1.setChecked(false);
		radioButton2.setChecked(false);
		radioButton3.setChecked(false);
		radioButton4.setChecked(false);
	}

	/**
	 * 拍照处理函数，若有sdcard则启动系统拍照功能， 拍照后调用onActivityResult进行图片处理
	 */
	private void takePhoto() {
		String state = Environment.getExternalStorageState();
		// The output row goes into MediaStore external images, so the camera starts only when
		// storage is mounted; otherwise only a toast appears.
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			Intent getImageByCamera = new Intent(
					"android.media.action.IMAGE_CAPTURE");
			// 获取系统当前时间并格式化
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
			String imageName = sdf.format(new Date());

			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.TITLE, imageName);

			// cameraRequestCode picks which slot's URI is created and remembered; any other value
			// launches the camera without an output URI.
			if (cameraRequestCode == 100) {
				cameraUri1 = getContentResolver().insert(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
				getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri1);
			} else if (cameraRequestCode == 200) {
				cameraUri2 = getContentResolver().insert(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
				getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri2);
			} else if (cameraRequestCode == 300) {
				cameraUri3 = getContentResolver().insert(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
				getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri3);
			}

			// The same code comes back to onActivityResult and selects the slot.
			startActivityForResult(getImageByCamera, cameraRequestCode);
		} else {
			ToastUtils.show(this, "sdcard无效或没有插入!");
		}
	}

	private void pickFromGallery() {
		Intent getImageByGallery = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		getImageByGallery.setType("image/*");
		startActivityForResult(getImageByGallery, galleryRequestCode);
	}

	final void loadPictures() {
		// Requires orderInfo to be set. Each non-empty path is shown and also recorded as the
		// slot's file, so check() counts photos already held by the order as supplied.
		if (!StringUtils.isEmpty(orderInfo.getPicPath1())) {
			ImageLoader.displayImage(orderInfo.getPicPath1(), picView1,
					R.drawable.notpic, R.drawable.notpic);
			picFile1 = new File(orderInfo.getPicPath1());
		}

		if (!StringUtils.isEmpty(orderInfo.getPicPath2())) {
			ImageLoader.displayImage(orderInfo.getPicPath2(), picView2,
					R.drawable.notpic, R.drawable.notpic);
			picFile2 = new File(orderInfo.getPicPath2());
		}

		if (!StringUtils.isEmpty(orderInfo.getPicPath3())) {
			ImageLoader.displayImage(orderInfo.getPicPath3(), picView3,
					R.drawable.notpic, R.drawable.notpic);
			picFile3 = new File(orderInfo.getPicPath3());
		}
	}

	/**
	 * recycle the bitmaps
	 */
	private void recycleBitmaps() {
		// Setting each field to null after recycling keeps a second call from recycling the same
		// bitmap again.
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

	/**
	 * delete the video
	 */
	private void deleteVideoFile() {
		// The path is rebuilt instead of relying on videoFile, so the temp video is removed even
		// when nothing was recorded in this session.
		videoFile = new File(tempDirPath + "/video.3gp");
		if (videoFile != null && videoFile.exists()) {
			videoFile.delete();
		}
	}

	public String getPathFromUri(Uri uri) {
		return FileUtils.getPath(this, uri);
	}

	public void showPhotoDialog() {
		// Gallery is listed first and camera second, matching indexes 0 and 1 in onItemClick.
		ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this);
		actionSheetDialog.setCancelButtonTitle("取消");
		actionSheetDialog.addItems("我的相册", "拍照");
		actionSheetDialog.setItemClickListener(this);
		actionSheetDialog.setCancelableOnTouchOutside(true);
		actionSheetDialog.showMenu();
	}

	@Override
	public void onItemClick(int index) {
		switch (index) {
		case 0:
			pickFromGallery();
			break;

		case 1:
			takePhoto();
			break;

		default:
			break;
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// 拍照的第一张
		if (requestCode == 100
				&& resultCode == RESULT_OK) {
			Uri selectedImage = null;
			// A camera given EXTRA_OUTPUT may return no data, so the URI made by takePhoto is used
			// instead; with neither, the slot is left unchanged.
			if (data != null && data.getData() != null) {
				selectedImage = data.getData();
			} else if (cameraUri1 != null) {
				selectedImage = cameraUri1;
			} else {
				return;
			}
			String uriPath = getPathFromUri(selectedImage);
			if (uriPath != null) {
				// The preview is bounded by screen size; only when decoding succeeds is the slot
				// file set, shown and uploaded with tag "1".
				Bitmap bitmap = ImageLoader.decodeBitmap(uriPath, screenWidth3,
						screenHeight3);

				if (bitmap != null) {
					picFile1 = new File(uriPath);
					picView1.setImageBitmap(bitmap);
					uploadPicture(picFile1, "1");
				}
			}
		} else if (requestCode == 200
				&& resultCode == RESULT_OK) {
			Uri selectedImage = null;
			if (data != null && data.getData() != null) {
				selectedImage = data.getData();
			} else if (cameraUri2 != null) {
				selectedImage = cameraUri2;
			} else {
				return;
			}
			String uriPath = getPathFromUri(selectedImage);
			if (uriPath != null) {
				Bitmap bitmap = ImageLoader.decodeBitmap(uriPath, screenWidth3,
						screenHeight3);
				if (bitmap != null) {
					picFile2 = new File(uriPath);
					picView2.setImageBitmap(bitmap);
					uploadPicture(picFile2, "2");
				}
			}
		} else if (requestCode == 300
				&& resultCode == RESULT_OK) {
			Uri selectedImage = null;
			if (data != null && data.getData() != null) {
				selectedImage = data.getData();
			} else if (cameraUri3 != null) {
				selectedImage = cameraUri3;
			} else {
				return;
			}
			String uriPath = getPathFromUri(selectedImage);
			if (uriPath != null) {
				Bitmap bitmap = ImageLoader.decodeBitmap(uriPath, screenWidth3,
						screenHeight3);
				if (bitmap != null) {
					picFile3 = new File(uriPath);
					picView3.setImageBitmap(bitmap);
					uploadPicture(picFile3, "3");
				}
			}
		} else if ((requestCode == 101
				|| requestCode == 201 || requestCode == 301)
				&& resultCode == RESULT_OK) {
			// A gallery pick is previewed at about 320 pixels high. Its MediaStore DATA path is
			// then copied to temp_N.jpg, and that copy is uploaded. If the copy fails, the stack
			// trace is printed and the upload still goes ahead with the temp file.
			Uri theUri = data.getData(); // 获取用户选择文件的URI

			String filePath = getPathFromUri(theUri);
			if (filePath == null) {
				return;
			}

			if (requestCode == 101) {
				picView1.setImageBitmap(decodeSampledBitmap(filePath, 320));
			} else if (requestCode == 201) {
				picView2.setImageBitmap(decodeSampledBitmap(filePath, 320));
			} else {
				picView3.setImageBitmap(decodeSampledBitmap(filePath, 320));
			}

			Cursor cursor = managedQuery(theUri, new String[] { MediaStore.MediaColumns.DATA },
					null, null, null);
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
			cursor.moveToFirst();

			String sourcePath = cursor.getString(column_index);

			try {
				// 复制临时文件
				if (requestCode == 101) {

					File f = new File(sourcePath);
					picFile1 = new File(tempDirPath, "temp_1.jpg");
					FileUtils.copyFile(f, picFile1);
					picFile1.getPath();

				} else if (requestCode == 201) {

					File f = new File(sourcePath);
					picFile2 = new File(tempDirPath, "temp_2.jpg");
					FileUtils.copyFile(f, picFile2);
					picFile2.getPath();
				} else {
					File f = new File(sourcePath);
					picFile3 = new File(tempDirPath, "temp_3.jpg");
					FileUtils.copyFile(f, picFile3);
					picFile3.getPath();
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			ImageLoader.decodeBitmap(filePath, screenWidth3, screenHeight3);

			if (requestCode == 101) {
				uploadPicture(picFile1, "1");
			} else if (requestCode == 201) {
				uploadPicture(picFile2, "2");
			} else {
				uploadPicture(picFile3, "3");
			}
		} else if (requestCode == 101
				|| requestCode == 201
				|| requestCode == 301) {
			// A cancelled gallery pick leaves the slot as it was.
			return;
		} else if (requestCode == 304
				&& resultCode == 303) {
			// Request 304 with result 303 marks a finished recording; the temp video.3gp is shown
			// as a 150 by 50 micro thumbnail.
			videoFile = new File(tempDirPath + "/video.3gp");
			Log.d("BID", "back");
			videoView.setImageBitmap(extractVideoThumbnail(tempDirPath
					+ "/video.3gp", 150, 50,
					MediaStore.Video.Thumbnails.MICRO_KIND));
		} else if (requestCode == 300
				&& resultCode == 301) {
			// Request 300 with result 301 is the stand selection; the custom result code keeps it
			// apart from camera slot 3, which arrives with RESULT_OK. The position extra must be a
			// numeric string, or parseInt throws.
			resultStand = data.getStringExtra("stand");
			// 从Intent当中根据key取得value
			standPosition = Integer.parseInt(data.getStringExtra("position"));
			// 准备显示
			if (!StringUtils.isEmpty(resultStand)) {
				standText.setText(resultStand);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_process_result);

		toaster = ToastUtils.getInstance();
		ActivityHelper.addActivity(this);

		resources = getResources();
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo(
				"LOGININFO_OBJ", this);
		// The extras are read before initViews, because initViews hides the option row when
		// productType is "2".
		orderNo = getIntent().getStringExtra("orderNo");
		productNo = getIntent().getStringExtra("productNo");
		productType = getIntent().getStringExtra("productType");
		userId = getIntent().getStringExtra("userId");
		index = getIntent().getIntExtra("index", 0);

		// init the view arguments
		// 获取屏幕分辨率
		Display display = getWindowManager().getDefaultDisplay();
		// The screen size becomes the decode bound for photo previews.
		screenWidth3 = display.getWidth();
		screenHeight3 = display.getHeight();

		initViews();

		bindListeners();

		// The folder is made before the video thumbnail lookup and before any gallery copy is
		// written into it.
		tempDir = new File(tempDirPath);
		if (!tempDir.exists()) {
			tempDir.mkdirs();
		}

		videoView.setImageBitmap(createVideoThumbnail(tempDirPath
				+ "/video.3gp"));

		// The dialog is shown before the order load started on the next line.
		progressDialog = ProgressDialog.show(this, "", getResources()
				.getString(R.string.processing_result_loading_hint), true);

		loadOrderInfo();
	}

	@Override
	protected void onDestroy() {
		// 清除位图
		recycleBitmaps();

		// 清除视频文件
		deleteVideoFile();

		// Bitmaps are recycled and the temp video deleted before superclass teardown, so a video
		// recorded on this screen is gone on the next visit.
		super.onDestroy();
	}
}
