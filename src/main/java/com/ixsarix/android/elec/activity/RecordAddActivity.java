/*
 * Screen for entering a new defect record. It reads the tower, content, line and check-item
 * context from the launching intent, fills a BugInfo through one shared list picker whose rows
 * depend on the mode field, and attaches up to three photos. Each photo slot is tracked by a
 * camera request code (100/200/300) or a gallery request code (101/201/301), and each picked image
 * is shown in its slot's ImageView and handed to uploadPhoto. Submitting sends the BugInfo, the
 * intent ids and the three entries of photoPaths joined by commas, while validateInput holds the
 * rules for required fields.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.SelectableListAdapter;
import com.ixsarix.android.elec.api.BugTowerApi;
import com.ixsarix.android.elec.api.OrderApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.FileUtils;
import com.ixsarix.android.elec.common.ImageLoader;
import com.ixsarix.android.elec.common.LookupTables;
import com.ixsarix.android.elec.common.NetworkUtils2;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.ToastUtils;
import com.ixsarix.android.elec.domain.Bug;
import com.ixsarix.android.elec.domain.BugInfo;
import com.ixsarix.android.elec.domain.CheckItem;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.widget.ActionSheetDialog;
import com.ixsarix.android.elec.widget.ActionSheetListener;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新建缺陷
 */
public class RecordAddActivity extends BaseActivity implements ActionSheetListener {

	/**
	 * Camera and gallery codes for the same slot differ only in the last digit, and
	 * onActivityResult and savePhotoPath pick the slot by exact comparison with these six values,
	 * so they must stay distinct.
	 */
	private final static int FLAG_ONE = 100; // 第一张照片来自相机flag  
    private final static int FLAG_TWO  = 200; // 第二张照片来自相机flag  
    private final static int FLAG_THREE = 300; // 第三张照片来自相机flag 
    private final static int FLAG_IMAGE1  = 101; // 第一张照片来自相册flag  
    private final static int FLAG_IMAGE2  = 201; // 第二张照片来自相册flag  
    private final static int FLAG_IMAGE3  = 301; // 第三张照片来自相册flag  
    // 拍照后返回的URI  
    private Uri photoUri1;  
    private Uri photoUri2;
    private Uri photoUri3;
    // 照片文件  
    private File photoFile1;
    private File photoFile2;
    private File photoFile3;
  	
    // 屏幕尺寸  
    private float screenWidth4; 
    private float screenHeight4;
    
    private LoginInfo loginInfo;

	Integer submitResult;
	Integer resultCode;
	
	/**
	 * Panel and mask of the in-page list picker; onBackPressed hides both and clears pickerShowing
	 * instead of leaving the screen while the picker is open.
	 */
	FrameLayout pickerPanel;
	FrameLayout pickerMask;
	
	boolean pickerShowing = false;
	
	// mode 1.选择线路，2.选择位置，3.选择缺陷，4.选择大小号侧，5.选择检查项
	int mode;
	
	String selectedName;
	
	// 线路编码和名称
	private String lineIds;
	private String lineNames;
	/**
	 * towerId and contentId come from the intent extras and are passed unchanged to modifyBugAsync
	 * on submit.
	 */
	private String towerId;
	private String contentId;
	
	private LinearLayout lineRow, itemRow, positionRow, directionRow, bugRow, photoRow;
	TextView lineText, itemText, positionText, directionText, bugText;
	private EditText remarkEdit;
	private ImageView photoView1, photoView2, photoView3;
	private Button submitButton;
	/**
	 * Taken from the "itemList" intent extra; when it is null or empty, onCreate requests initial
	 * data from the server instead, and mode 5 lists rows only when it is non-null.
	 */
	List<CheckItem> checkItems;
	/**
	 * buildListData in mode 3 reads this item's bug list, so it must be set before the defect list
	 * is built.
	 */
	CheckItem checkItem;
	private List<Bug> bugList;
	
	/**
	 * Gallery picks are copied here as temp_1.jpg, temp_2.jpg or temp_3.jpg before upload;
	 * onCreate creates the directory when it is missing.
	 */
	private String tempDir = Environment.getExternalStorageDirectory().getPath() + "/temp_image";
	ProgressDialog progressDialog;

	List<Map<String, String>> listData;
	String resultMessage;
	/**
	 * The record being filled in; validateInput checks its fields in a fixed order and
	 * submitRecord sends it.
	 */
	BugInfo bugInfo = new BugInfo();
	
	/**
	 * Row passed to SelectableListAdapter as the selected one; -1 means no row is selected at
	 * first.
	 */
	int selectedPosition = -1;
	private ListView listView;
	private SelectableListAdapter listAdapter;
	/**
	 * Index 0, 1 and 2 hold the uploaded path for photo slots one, two and three; at least one
	 * must be non-empty to pass validateInput.
	 */
	private String[] photoPaths = new String[3];
	
	// 拍照选择相册
	int currentSlot, galleryRequestCode; 
	private TextView albumText, cameraText;
	private TextView titleText;
	
	private Handler handler = new RecordAddHandler(this);
	/**
	 * Load and submit handlers are created once and reused for every request of their kind, while
	 * each upload gets a new ImageUploadResponseHandler.
	 */
	private final TextHttpResponseHandler loadHandler = new ItemListResponseHandler(this);
	private final TextHttpResponseHandler submitHandler = new DefectSubmitResponseHandler(this);
	
	/**
	 * Shows an indeterminate wait dialog before starting the upload; the dialog is kept in the
	 * shared progressDialog field, replacing any earlier reference held there.
	 */
	private void uploadPhoto(File bitmapFile) {
		progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.please_wait), true);
    	uploadImage(bitmapFile);
	}
	
	/**
	 * Slots are tested in order one, two, three and the first match wins, so currentSlot 100 with
	 * galleryRequestCode 201 stores into index 0; when neither field matches any slot the path is
	 * dropped.
	 */
	void savePhotoPath(String imagePath) {
		if ((currentSlot == FLAG_ONE) || (galleryRequestCode == FLAG_IMAGE1)) {
			photoPaths[0] = imagePath;
		} else if ((currentSlot == FLAG_TWO) || (galleryRequestCode == FLAG_IMAGE2)) {
			photoPaths[1] = imagePath;
		} else if ((currentSlot == FLAG_THREE) || (galleryRequestCode == FLAG_IMAGE3)) {
			photoPaths[2] = imagePath;
		}
	}
    
	/**
	 * A missing extra leaves its field null; the cast of "itemList" is unchecked, so the extra
	 * must hold CheckItem objects.
	 */
	private void readIntentExtras() {
		Intent intent = getIntent();
		towerId = intent.getStringExtra("towerId");
		contentId = intent.getStringExtra("contentId");
		lineIds  = intent.getStringExtra("lineIds");
		lineNames = intent.getStringExtra("lineNames");
		checkItems = (List<CheckItem>)intent.getSerializableExtra("itemList");
	}
	
	/**
	 * Sends the file with the saved login info; the response handler is built per call around this
	 * activity.
	 */
	private void uploadImage(File file) { 
		OrderApi.uploadElecFile(loginInfo, file, new ImageUploadResponseHandler(this));
    } 

	/**
	 * Fetches the data needed when the intent carried no check items, with the result going to
	 * loadHandler.
	 */
	private void loadRecordData() {
		BugTowerApi.requestBugInitData(loginInfo, loadHandler);
	}
	
	/**
	 * Builds a new adapter on every call from the current listData and selectedPosition, so both
	 * must be set before calling.
	 */
	final void refreshListAdapter() {
		listAdapter = new SelectableListAdapter(listData, RecordAddActivity.this, R.layout.common_list_item, selectedPosition);
		listView.setAdapter(listAdapter);
	}
	
	/**
	 * Every row is a map with a "code" key for the stored value and a "name" key for the shown
	 * text; a mode outside 1 to 5, or mode 5 without checkItems, yields an empty list.
	 */
	final List<Map<String, String>> buildListData() {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		if (mode == 1) { // 选择线路
			// Ids and names are split on commas and paired by index, so "L1,L2" with "A,B" gives
			// rows L1/A and L2/B; names needs at least as many entries as codes.
			String[] codes = lineIds.split(",");
			String[] names = lineNames.split(",");
			for (int i = 0; i < codes.length; i ++) {
				Map<String, String> itemMap = new HashMap<String, String>();
				itemMap.put("code", codes[i]);
				itemMap.put("name", names[i]);
				list.add(itemMap);
			}
		} else if (mode == 2) { // 选择位置
			String[] names = getResources().getStringArray(R.array.towerPosition);
			for (int i = 0; i < names.length; i++) {
				Map<String, String> itemMap = new HashMap<String, String>();
				// The code is the phasePositionIndex entry looked up by the shown name, turned
				// into text with String.valueOf.
				itemMap.put("code", String.valueOf(LookupTables.phasePositionIndex.get(names[i])));
				itemMap.put("name", names[i]);
				list.add(itemMap);
			}
		} else if (mode == 3) { // 选择缺陷
			// Also keeps the bug list in bugList, so a selected row index can be matched back to
			// its Bug.
			bugList = checkItem.getBugList();
			for (int i = 0; i < bugList.size(); i++) {
				Map<String, String> itemMap = new HashMap<String, String>();
				itemMap.put("code", bugList.get(i).getBugId().toString());
				itemMap.put("name", bugList.get(i).getBugName());
				list.add(itemMap);
			}
		} else if (mode == 4) { // 选择大小号侧

			String[] names = null; 
			// Position 4 switches the rows to the itemLinearItem array; every other position uses
			// itemDirection, with codes looked up in circuitSideIndex by name.
			if (bugInfo.getPosition() == 4) {
				names = getResources().getStringArray(R.array.itemLinearItem);
			} else {
				names = getResources().getStringArray(R.array.itemDirection);
			}
			for (int i = 0; i < names.length; i++) {
				Map<String, String> itemMap = new HashMap<String, String>();
				itemMap.put("code", String.valueOf(LookupTables.circuitSideIndex.get(names[i])));
				itemMap.put("name", names[i]);
				list.add(itemMap);
			}
		} else if (mode == 5 && checkItems != null) { // 选择检查项
			for (int i = 0; i < checkItems.size(); i++) {
				Map<String, String> itemMap = new HashMap<String, String>();
				itemMap.put("code", checkItems.get(i).getItemId().toString());
				itemMap.put("name", checkItems.get(i).getItemName());
				list.add(itemMap);
			}
		}
		return list;
	}
	
	/**
	 * Each row, photo view, dialog text and the list gets its own listener object built around
	 * this activity.
	 */
	private void bindClickListeners() {
		submitButton.setOnClickListener(new SubmitRecordClickListener(this));
		lineRow.setOnClickListener(new BackClickListener2(this));
		itemRow.setOnClickListener(new LinePickerClickListener(this));
		directionRow.setOnClickListener(new PositionPickerClickListener(this));
		photoRow.setOnClickListener(new BugPickerClickListener(this));
		bugRow.setOnClickListener(new DirectionPickerClickListener(this));
		positionRow.setOnClickListener(new ItemPickerClickListener(this));
		cameraText.setOnClickListener(new PickerConfirmClickListener(this));
		albumText.setOnClickListener(new PickerCancelClickListener(this));
		listView.setOnItemClickListener(new RecordItemSelectListener(this));
		photoView1.setOnClickListener(new ItemTypeOneClickListener(this));
		photoView2.setOnClickListener(new ItemTypeTwoClickListener(this));
		photoView3.setOnClickListener(new ItemTypeThreeClickListener(this));
	}
	
	/**
	 * Every picked photo leads to an upload, so the network is checked before the picker opens and
	 * only a toast is shown when offline; the theme is set before the dialog is created.
	 */
	final void showPhotoPickerIfOnline() {
		boolean isConnected = NetworkUtils2.isNetworkAvailable(RecordAddActivity.this);
		if (!isConnected) {
			ToastUtils.show(RecordAddActivity.this, getResources().getString(R.string.network_failure));
		} else {
			// 设置 ActionSheet 为 iOS 风格
			setTheme(R.style.ActionSheetStyleiOS7);
			showPhotoDialog();			
		}
	}
	
	/**
	 * 启动手机相册
	 */
	private void openGallery() {
		// The request code is galleryRequestCode, which onActivityResult uses to tell which slot
		// the picked image belongs to.
		Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");  
        startActivityForResult(intent, galleryRequestCode); 
	}
	
	/**
	 * 照相获取图片
	 */
	private void openCamera() {
		// 检查sdcard是否已挂载
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
	    	// A MediaStore entry titled with a yyyy_MM_dd_HH_mm_ss timestamp is created first and
	    	// given as EXTRA_OUTPUT, so the camera writes into it; the URI is kept per slot as a
	    	// fallback when the result carries no data URI.
	    	Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	    	String filename = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
	    	ContentValues values = new ContentValues();  
	        values.put(MediaStore.Images.Media.TITLE, filename);  
	        if (currentSlot == FLAG_ONE) {
	        	photoUri1 = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);  
	            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri1);  
	    	} else if (currentSlot == FLAG_TWO) {
	    		photoUri2 = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);  
	            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri2);
	    	} else if (currentSlot == FLAG_THREE) {
	    		photoUri3 = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);  
	            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri3);
	    	}
	        // The request code is currentSlot itself; if it matches none of the three camera
	        // codes, no output URI is set and no result branch handles it.
	        startActivityForResult(intent, currentSlot);  
			
	    } else {
	    	ToastUtils.show(this, "sdcard无效或没有插入!");  
	    }  
	}
	
	/**
	 * Performs no checks of its own. Java appends a null String as "null", so with only slot one
	 * set to a.jpg the photo argument is "a.jpg,null,null".
	 */
	final void submitRecord() {
		String remark = remarkEdit.getText().toString();
		bugInfo.setRemark(remark);
		
		StringBuffer sb = new StringBuffer();
		sb.append(photoPaths[0]).append(",").append(photoPaths[1]).append(",").append(photoPaths[2]);
		BugTowerApi.modifyBugAsync(loginInfo, bugInfo, towerId, contentId, sb.toString(), null, submitHandler);
	}
	
	/**
	 * 验证必录项是否已填
	 */
	final boolean validateInput() {
		// Only the first missing item is reported, in the order line, check item, position, side,
		// defect, photos.
		boolean success = false;
		if (bugInfo.getLineId() == null) {
			ToastUtils.show(this, "请选择线路！");
		} else if (bugInfo.getItemId() == null) {
			ToastUtils.show(this, "请选择检查项！");
		} else if (bugInfo.getPosition() == null) {
			ToastUtils.show(this, "请选择位置!");
		} else if (bugInfo.getDirection() == null) {
			ToastUtils.show(this, "请选择大小号侧！");
		} else if (bugInfo.getBugId() == null) {
			ToastUtils.show(this, "请选择缺陷！");
		} else if ((StringUtils.isEmpty(photoPaths[0])) && (StringUtils.isEmpty(photoPaths[1])) && (StringUtils.isEmpty(photoPaths[2]))) {
			ToastUtils.show(this, "请至少上传1张缺陷照片！");
		} else {
			success = true;
		}
		return success;
	}

	private void bindViews() {
		titleText = (TextView)findViewById(R.id.common_title_text);
		titleText.setText("记录录入");
		lineRow = (LinearLayout)findViewById(R.id.record_add_line_row);
		itemRow = (LinearLayout)findViewById(R.id.record_add_item_row);
		positionRow = (LinearLayout)findViewById(R.id.record_add_position_row);
		directionRow = (LinearLayout)findViewById(R.id.record_add_direction_row);
		bugRow = (LinearLayout)findViewById(R.id.record_add_bug_row);
		photoRow = (LinearLayout)findViewById(R.id.record_add_photo_row);
		remarkEdit = (EditText)findViewById(R.id.record_add_remark);
		photoView1 = (ImageView)findViewById(R.id.common_list_item_photo1);
		photoView2 = (ImageView)findViewById(R.id.common_list_item_photo2);
		photoView3 = (ImageView)findViewById(R.id.common_list_item_photo3);
		submitButton = (Button)findViewById(R.id.record_add_submit_primary);
		pickerMask = (FrameLayout)findViewById(R.id.mine_picker_mask);
		pickerPanel = (FrameLayout)findViewById(R.id.record_add_picker_panel);
		listView = (ListView)findViewById(R.id.common_listview);
		cameraText = (TextView)findViewById(R.id.dialog_take_photo);
		albumText = (TextView)findViewById(R.id.dialog_local_photo);
		lineText = (TextView)findViewById(R.id.record_add_line_text);
		itemText = (TextView)findViewById(R.id.record_add_item_text);
		positionText = (TextView)findViewById(R.id.record_add_position_text);
		directionText = (TextView)findViewById(R.id.record_add_direction_text);
		bugText = (TextView)findViewById(R.id.record_add_bug_text);
	}
	
	/**
	 * Callers treat a null result as nothing to show and return without uploading.
	 */
	public String getRealPath(Uri fileUrl){  
        return FileUtils.getPathFromUri(this, fileUrl);  
    }  
	
	/** 
     * 在这里选相册or相机 
     */  
    public void showPhotoDialog() {  
        // Item order sets the index passed to onItemClick: 0 is the album, 1 the camera.
        final ActionSheetDialog dialog = new ActionSheetDialog(this);  
        dialog.setCancelButtonTitle("取消");  
        dialog.addItems("我的相册", "拍照");  
        dialog.setListener(this);  
        dialog.setCancelableOnTouchOutside(true);  
        dialog.show();  
    }  
  
    /** 
     * 选择相册/相机返回的结果，0表示相册，1表示相机 
     */  
    @Override  
    public void onItemClick(int index) {  
        // Any other index, such as from the cancel button, does nothing.
        switch (index) { 
	        case 0:  
	        	// 从相册选择
	        	openGallery();  
	            break;  
	        case 1:  
	            // 从相机获取 
	        	openCamera();  
	            break;  
        }
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results that are not RESULT_OK, or carry an unknown request code, are ignored.
		super.onActivityResult(requestCode, resultCode, data);
    	// 相机拍照
		if ((requestCode == FLAG_ONE) && (resultCode == Activity.RESULT_OK)) {  
        	Uri uri = null;     
            // A data URI in the result is preferred over the stored MediaStore URI; with neither
            // there is nothing to show, so the method returns.
            if (data != null && data.getData() != null) {  
                uri = (Uri) data.getData();  
            } else if (photoUri1 != null) {  
                uri = photoUri1; 
            } else {  
                return;  
            }  
            String photoPath = getRealPath(uri);
            if (photoPath != null) {
            	// The image is decoded within the screen size; only when decoding succeeds is the
            	// file kept, previewed and uploaded.
            	Bitmap bitmap = ImageLoader.decodeBitmap(photoPath, screenWidth4, screenHeight4);
            	if (bitmap != null) { 
            		photoFile1 = new File(photoPath);
            		photoView1.setImageBitmap(bitmap);
            		uploadPhoto(photoFile1);
            	}
            }
        } else if ((requestCode == FLAG_TWO) && (resultCode == Activity.RESULT_OK)) {
        	Uri uri = null;     
            if (data != null && data.getData() != null) {  
                uri = (Uri) data.getData();  
            } else if (photoUri2 != null) {  
                uri = photoUri2; 
            } else {  
                return;  
            }  
            String photoPath = getRealPath(uri);
            if (photoPath != null) {
            	Bitmap bitmap = ImageLoader.decodeBitmap(photoPath, screenWidth4, screenHeight4);
            	if (bitmap != null) { 
            		photoFile2 = new File(photoPath);
            		photoView2.setImageBitmap(bitmap);
            		uploadPhoto(photoFile2);
            	}
            }
        } else if ((requestCode == FLAG_THREE) && (resultCode == Activity.RESULT_OK)) {
        	Uri uri = null;     
            if (data != null && data.getData() != null) {  
                uri = (Uri) data.getData();  
            } else if (photoUri3 != null) {  
                uri = photoUri3; 
            } else {  
                return;  
            }  
            String photoPath = getRealPath(uri);
            if (photoPath != null) {
            	Bitmap bitmap = ImageLoader.decodeBitmap(photoPath, screenWidth4, screenHeight4);
            	if (bitmap != null) { 
            		photoFile3 = new File(photoPath);
            		photoView3.setImageBitmap(bitmap);
            		uploadPhoto(photoFile3);
            	}
            }
        } else if (((requestCode == FLAG_IMAGE1) || (requestCode == FLAG_IMAGE2) || (requestCode == FLAG_IMAGE3)) && (resultCode == Activity.RESULT_OK)) {
        	// 相册选取缺陷照片
        	Uri uri = data.getData();
        	
        	// For gallery picks the preview is set from the resolved path before the copy, whether
        	// or not decoding returned a bitmap.
        	String photoPath = getRealPath(uri);
        	if (photoPath == null) {
        		return;
        	}
        	if (requestCode == FLAG_IMAGE1) {
        		photoView1.setImageBitmap(ImageLoader.decodeBitmap(photoPath, screenWidth4, screenHeight4));
        	} else if (requestCode == FLAG_IMAGE2) {
        		photoView2.setImageBitmap(ImageLoader.decodeBitmap(photoPath, screenWidth4, screenHeight4));
        	} else if (requestCode == FLAG_IMAGE3) {
        		photoView3.setImageBitmap(ImageLoader.decodeBitmap(photoPath, screenWidth4, screenHeight4));
        	}
        	// The MediaStore DATA column gives a file path for the picked URI, which is the copy
        	// source for the slot's temp file.
        	Cursor cursor = managedQuery(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);  
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);  
            cursor.moveToFirst();    
            
            String path = cursor.getString(column_index);
            
            try {
	            // The upload uses the temp copy, not the gallery file; an IOException while
	            // copying is printed and no upload starts.
	            if (requestCode == FLAG_IMAGE1) {
	            	File fromFile = new File(path);
	            	photoFile1 = new File(tempDir, "temp_1.jpg");
	            	FileUtils.copyFile(fromFile, photoFile1);
	            	uploadPhoto(photoFile1);
	            } else if (requestCode == FLAG_IMAGE2) {
	            	File fromFile = new File(path);
	            	photoFile2 = new File(tempDir, "temp_2.jpg");
	            	FileUtils.copyFile(fromFile, photoFile2);
	            	uploadPhoto(photoFile2);
	            } else if (requestCode == FLAG_IMAGE3) {
	            	File fromFile = new File(path);
	            	photoFile3 = new File(tempDir, "temp_3.jpg");
	            	FileUtils.copyFile(fromFile, photoFile3);
	            	uploadPhoto(photoFile3);
	            }
            } catch(IOException ex) {
            	ex.printStackTrace();
            }
        }
	}

	@Override
	public void onBackPressed() {
		// While the picker is open, back only closes it; otherwise result code 34 is set before
		// the screen closes.
		if (pickerShowing) {
			pickerPanel.setVisibility(View.GONE);
			pickerMask.setVisibility(View.GONE);
			pickerShowing = false;
		} else {
			setResult(34);
			super.onBackPressed();
		}
	}	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must come before setContentView, views must be bound before
		// listeners are attached, and the screen size read here bounds every later photo decode.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.record_add);
		ActivityHelper.init(this);
	    Display currDisplay = getWindowManager().getDefaultDisplay();
	    //获取屏幕分辨率
	    screenWidth4 = currDisplay.getWidth(); 
	    screenHeight4 = currDisplay.getHeight();
	    // 读取登陆保存信息
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);
		readIntentExtras();
		bindViews();
		bindClickListeners();
		if (!FileUtils.exists(tempDir)) {
			FileUtils.createDir(tempDir);
		}
		// Reads checkItems, so readIntentExtras must run first; the wait dialog is shown before
		// the request starts.
		if ((checkItems == null) || (checkItems.size() == 0)) {
			progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.please_wait), true);
			loadRecordData();
		}
	}	

	@Override
    protected void onDestroy() {
        super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	}

}
