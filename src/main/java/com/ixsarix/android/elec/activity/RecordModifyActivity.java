/*
 * An Android screen that edits one existing defect record for a tower and its three photos, then
 * sends the changes to the server. onCreate reads the intent extras and binds the views and
 * listeners, then starts worker threads that fetch the record and, if the caller passed none, the
 * check items. Those threads store their outcome in the shared fields result, remark and
 * saveResult, and post a message to handler, which does all UI work on the main thread. Tapping a
 * field row sets optionType, rebuilds optionList through buildOptions and shows the selector
 * overlay; confirming writes the chosen code into bugInfo. Each photo is uploaded as soon as it is
 * picked, and submit sends the stored server paths together with bugInfo.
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
import android.os.Message;
import android.provider.MediaStore;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.SelectableListAdapter;
import com.ixsarix.android.elec.api.BugTowerApi;
import com.ixsarix.android.elec.api.ElecUploadCallback;
import com.ixsarix.android.elec.api.OrderApi;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.FileUtils;
import com.ixsarix.android.elec.common.ImageLoader;
import com.ixsarix.android.elec.common.LookupTables;
import com.ixsarix.android.elec.common.NetworkUtils2;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.ToastUtils;
import com.ixsarix.android.elec.domain.BizFile;
import com.ixsarix.android.elec.domain.Bug;
import com.ixsarix.android.elec.domain.BugInfo;
import com.ixsarix.android.elec.domain.CheckItem;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.widget.ActionSheetDialog;
import com.ixsarix.android.elec.widget.ActionSheetListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;
import org.json.JSONObject;

/**
 * 缺陷检查项修改
 *
 */
public class RecordModifyActivity extends Activity implements ActionSheetListener {
	/**
	 * Base of all request codes: the camera uses 100, 200 and 300 for slots one to three, and the
	 * gallery uses 101, 201 and 301. recordPhotoPath, takePhoto and onActivityResult work out the
	 * slot from these values.
	 */
	private static final int CONFIRMREQUEST = 100;
	/**
	 * Handler message codes. FORMSUBMITFAIL is also posted when a load or a photo upload fails,
	 * and in each case remark holds the text that is shown.
	 */
	private static final int FORMSUBMITSUCCESS = 11;
	private static final int FORMSUBMITFAIL = 12;
	/**
	 * The OPTION_* values are kept in optionType. They choose which list buildOptions fills and
	 * which bugInfo field the selector's confirm button writes.
	 */
	private static final int OPTION_LINE_POS = 1;
	private static final int OPTION_POSITION = 2;
	private static final int OPTION_BUG = 3;
	private static final int OPTION_DIRECTION = 4;
	private static final int OPTION_CHECKITEM = 5;
	
	/********检查线路id***********/
	private String lineIds;
	/********检查线路名称***********/
	private String lineNames;
	/********铁塔记录Id***********/
	private String towerId;
	/********记录内容Id***********/
	private String contentId;
	/********缺陷编码Id***********/
	private String bugInfoId;
	/********检查项列表***********/
	List<CheckItem> checkItems;
	
	/**
	 * Index in optionList of the row the user last tapped. setupOptionAdapter resets it to -1 each
	 * time the list is rebuilt, so confirming without tapping a row changes nothing.
	 */
	int selectedPosition=-1;//当前选中的项
	/**
	 * Camera request code of the photo view tapped last (100, 200 or 300). It is set in the same
	 * click as pickRequestCode.
	 */
	int photoSlot;//当前拍照点
	/**
	 * Gallery request code of the photo view tapped last (101, 201 or 301).
	 */
	int pickRequestCode;//图库选择请求ID
	int optionType;//表单类别

	private Uri photoUri1;//第一张照片uri
	private Uri photoUri2;//第二张照片uri
	private Uri photoUri3;//第三张照片uri
	private File photoFile1;//第一张照片
	private File photoFile2;//第二张照片
	private File photoFile3;//第三张照片
	private TextView titleView;//抬头栏
	private LinearLayout backLayout;//返回按钮
	private LinearLayout lineLayout;//檢查線路
	private LinearLayout itemLayout;//檢查項
	private LinearLayout positionLayout;//部位
	private LinearLayout directionLayout;//方向
	private LinearLayout bugLayout;//缺陷
	private EditText remarkEdit;//备注
	private ImageView photoView1;//第一张相片
	private ImageView photoView2;//第二张相片
	private ImageView photoView3;//第三张相片
	private Button submitButton;//提交按钮
	FrameLayout dialogMask;
	FrameLayout selectorContainer;
	
	/**
	 * True while the selector mask and list are visible. onBackPressed reads it to close the
	 * overlay instead of leaving the screen.
	 */
	boolean photoDialogShown=false;
	/**
	 * Directory under external storage that is created in onCreate if it is missing. Gallery picks
	 * are copied here as temp_1.jpg, temp_2.jpg or temp_3.jpg before upload.
	 */
	private String tempDir=Environment.getExternalStorageDirectory().getPath()+"/temp_image";
	
	//表单控件
	TextView lineNameView;
	TextView itemNameView;
	TextView positionView;
	TextView directionView;
	TextView bugNameView;
	
	
	private ListView optionListView;//表单选项
	/**
	 * Each entry has a "code" key, which is parsed into bugInfo on confirm, and a "name" key,
	 * which is shown in the list and in the field's text view.
	 */
	List<Map<String,String>> optionList;//表单数据
	private SelectableListAdapter optionAdapter;//表单数据适配器
	private TextView selectorCancelView;//取消按钮
	private TextView selectorConfirmView;//确认按钮
	
	private LoginInfo loginInfo;
	/**
	 * The record being edited. It starts empty, is replaced by the loaded record only on success,
	 * is changed by selector confirms, and is checked and sent on submit.
	 */
	BugInfo bugInfo=new BugInfo();
	private float screenWidth;
	private float screenHeight;
	/**
	 * Message text that worker threads and the upload callback write, and that handler shows as a
	 * toast.
	 */
	String remark;
	/**
	 * Status of the last load: 1 is success, -10 is a host connection failure, 500 is any other
	 * exception, and otherwise it is the server's value.
	 */
	Integer result;
	/**
	 * Status of the modify request, with the same codes as result. It stays null if
	 * submitModification skipped the request.
	 */
	Integer saveResult;
	/**
	 * Server file ids of the existing photos, per slot, filled by fillViews. photoParts holds the
	 * server paths returned by new uploads; both arrays are indexed 0 to 2 by slot.
	 */
	private String[] photoIds=new String[3];//照片ID数组
	private String[] photoParts=new String[3];//照片路径数组
	private List<Bug> bugList;//缺陷列表
	/**
	 * The check item whose bug list feeds the OPTION_BUG selector. It is set by fillViews and
	 * again on each tap of the bug row.
	 */
	CheckItem currentItem;
	ProgressDialog progressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_record_modify);
		Display display = this.getWindowManager().getDefaultDisplay();
		ActivityHelper.addActivity(this);
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		// The login record kept in preferences. It is passed to every server call on this screen.
		loginInfo=(LoginInfo)PrefsManager.loadLoginInfo("LOGININFO_OBJ",this);
		// The extras must be read before the checkItems test below. bindViews must run before
		// bindListeners, because the listeners attach to the view fields it sets.
		readIntentExtras();
		bindViews();
		bindListeners();
		if(!FileUtils.exists(tempDir)){
			FileUtils.createDir(tempDir);
		}
		// One progress dialog covers both loads, and the first message that handler receives
		// dismisses it.
		progressDialog=ProgressDialog.show(this, "", getResources().getString(R.string.please_wait), true);
		Thread thread=new Thread(){
			public void run() {
				loadBugInfo();
				// A result of 1 posts LOADDATASUCCESS to fill the form. Anything else posts
				// FORMSUBMITFAIL, which only dismisses the dialog and shows remark.
				handler.sendMessage(Message.obtain(handler, result!=null&&result==1?LOADDATASUCCESS:FORMSUBMITFAIL));
			}
		};
		thread.start();
		// Check items are fetched only when the caller passed a null or empty list. This thread
		// always posts LOADDATASUCCESS, whatever its own result, so the form is filled again with
		// whatever checkItems then holds.
		if(checkItems==null||checkItems.size()==0){
			Thread th=new Thread(){
				public void run() {
					loadCheckItems();
					handler.sendMessage(Message.obtain(handler, LOADDATASUCCESS));
				}
			};
			th.start();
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
	
	private static final int LOADDATASUCCESS=0;
	private static final int LOADIMAGESUCCESS=2;
	/**
	 * The handler is created during construction on the main thread, so handleMessage runs there
	 * and may touch views posted from the worker threads and the upload callback.
	 */
	Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case FORMSUBMITSUCCESS:
				progressDialog.dismiss();
				ToastUtils.show(RecordModifyActivity.this,remark);
				// 57 tells the caller the record was changed. The back button and onBackPressed
				// return 34 instead.
				setResult(57);
				finish();
				break;
			case FORMSUBMITFAIL:
				progressDialog.dismiss();
				ToastUtils.show(RecordModifyActivity.this,remark);
				break;
			case LOADDATASUCCESS:
				progressDialog.dismiss();
				// optionType is still 0 after loading unless a row was tapped, so buildOptions
				// then returns an empty list. The call resets the selector before fillViews copies
				// bugInfo into the form.
				optionList=buildOptions();
				setupOptionAdapter();
				fillViews();
				break;
			// The upload callback has already stored the server path, so only the dialog is closed
			// here.
			case LOADIMAGESUCCESS:
				progressDialog.dismiss();
				break;
			default:
				break;
			}
		}
	};
	
	/********************上传文件到服务器*******************/
	private void uploadPhoto(final File photoFile){
		// The dialog shown here is dismissed when the upload callback posts LOADIMAGESUCCESS or
		// FORMSUBMITFAIL.
		progressDialog=ProgressDialog.show(this, "", getResources().getString(R.string.please_wait), true);
		uploadFile(photoFile);
	}
	

	/****************读取照片路径保存到某个slot**************/
	void recordPhotoPath(String photoPath){
		// Each photo view sets photoSlot and pickRequestCode together, so the slot follows the
		// view tapped last. For example, photoView2 sets 200 and 201, and the path lands in
		// photoParts[1].
		if(photoSlot==CONFIRMREQUEST||pickRequestCode==CONFIRMREQUEST+1){
			photoParts[0]=photoPath;
		}else if(photoSlot==CONFIRMREQUEST+100||pickRequestCode==CONFIRMREQUEST+101){
			photoParts[1]=photoPath;
		}else if(photoSlot==CONFIRMREQUEST+200||pickRequestCode==CONFIRMREQUEST+201){
			photoParts[2]=photoPath;
		}
	}
	
	/*****************读取启动参数***********************/
	
	@SuppressWarnings("unchecked")
	private void readIntentExtras(){
		// Fills the ids used by submitModification and loadBugInfo, the caller's check item list,
		// and the comma-separated line ids and names that buildOptions pairs up.
		Intent intent=getIntent();
		towerId=intent.getStringExtra("towerId");
		bugInfoId=intent.getStringExtra("bugInfoId");
        contentId=intent.getStringExtra("contentId");
        checkItems=(List<CheckItem>)intent.getSerializableExtra("itemList");
        lineIds=intent.getStringExtra("lineIds");
		lineNames=intent.getStringExtra("lineNames");
	}

	/********************上传文件到服务器*******************/
	private void uploadFile(File photoFile){
		// The upload counts as done only when "result" is 1 and "filepath" is read. Any exception,
		// such as a missing key, leaves uploaded false and reports "照片上传失败" through
		// FORMSUBMITFAIL.
		OrderApi.uploadElecFile(loginInfo, photoFile, new ElecUploadCallback(){
			@Override
			public void finishSubmit(JSONObject result) {
				boolean uploaded=false;
				try{
					Integer resultCode=result.getInt("result");
					if(resultCode==1){
						String fileUrl=result.getString("filepath");
						//保存文件路径到某个slot
						recordPhotoPath(fileUrl);
						uploaded=true;
					}
				}catch(Exception e){
					e.printStackTrace();
				}
				if(uploaded){
					handler.sendMessage(Message.obtain(handler, LOADIMAGESUCCESS));
				}else{
					remark="照片上传失败";
					handler.sendMessage(Message.obtain(handler, FORMSUBMITFAIL));
				}
			}
		});
	}
	
	/**********************加载缺陷信息**********************/
	final void loadBugInfo(){
		// Runs on a worker thread. Going through String.valueOf accepts a result that is either a
		// number or a string; a missing key becomes "null", which fails to parse and ends in the
		// 500 branch.
		try {
			Map<String,Object> resultMap=BugTowerApi.fetchBugInfo(loginInfo,bugInfoId);
			result=Integer.parseInt(String.valueOf(resultMap.get("result")));
			if(1==result){
				// On a non-1 result the empty BugInfo from the field initializer stays in place,
				// and remark keeps its earlier value.
				bugInfo=(BugInfo)resultMap.get("info");
				remark=(String)resultMap.get("remark");
			}
		}  catch (HttpHostConnectException e) {
			result=-10;
			remark=getResources().getString(R.string.net_error);
			e.printStackTrace();
		} catch (Exception e) {
			result=500;
			remark=getResources().getString(R.string.data_error);
			e.printStackTrace();
		}
	}
	
	/**********************加载缺陷检查项**********************/
	@SuppressWarnings("unchecked")
	final void loadCheckItems(){
		try {
			// Same pattern as loadBugInfo. checkItems is replaced only when the server returns 1.
			Map<String,Object> resultMap=BugTowerApi.fetchBugInitData(loginInfo);
			result=Integer.parseInt(String.valueOf(resultMap.get("result")));
			if(1==result){
				checkItems=(List<CheckItem>)resultMap.get("itemList");
				remark=(String)resultMap.get("remark");
			}
		}  catch (HttpHostConnectException e) {
			result=-10;
			remark=getResources().getString(R.string.net_error);
			e.printStackTrace();
		} catch (Exception e) {
			result=500;
			remark=getResources().getString(R.string.data_error);
			e.printStackTrace();
		}
	}
	
	
	/************************构建表单适配器**********************/
	final void setupOptionAdapter(){
		// A new adapter is built with no row selected, so an earlier highlight does not carry over
		// to the next list.
		selectedPosition=-1;
		optionAdapter=new SelectableListAdapter(optionList,this,R.layout.selector_item,selectedPosition);
		optionListView.setAdapter(optionAdapter);
	}
	
	/************************填充表单数据************************/
	final List<Map<String,String>> buildOptions(){
		// Builds the rows for the current optionType; any other value returns an empty list.
		List<Map<String,String>> optionList=new ArrayList<Map<String,String>>();
		if(optionType==OPTION_LINE_POS){//线路检查
			// Ids and names are paired by index. For example, lineIds "7,9" and lineNames "A,B"
			// give rows {7,A} and {9,B}, so the names string needs at least as many entries as the
			// ids string.
			String[] idArray=lineIds.split(",");
			String[] nameArray=lineNames.split(",");
			for(int i=0;i<idArray.length;i++){
				Map<String,String> itemMap=new HashMap<String,String>();
				itemMap.put("code", idArray[i]);
				itemMap.put("name", nameArray[i]);
				optionList.add(itemMap);
			}
		}
		else if(optionType==OPTION_POSITION){//部位
			String[] itemNames=getResources().getStringArray(R.array.array_bug_position);
			for(int i=0;i<itemNames.length;i++){
				Map<String,String> itemMap=new HashMap<String,String>();
				// The code comes from LookupTables keyed by display name; String.valueOf turns a
				// missing entry into the text "null".
				itemMap.put("code", String.valueOf(LookupTables.positionCodeMap.get(itemNames[i])));
				itemMap.put("name", itemNames[i]);
				optionList.add(itemMap);
			}
		}
		else if(optionType==OPTION_BUG){//缺陷名称
			// Reached only through the bug row's listener, which sets currentItem to a non-null
			// value before calling this.
			bugList=currentItem.getBugList();
			for(int i=0;i<bugList.size();i++){
				Map<String,String> itemMap=new HashMap<String,String>();
				itemMap.put("code", bugList.get(i).getBugId().toString());
				itemMap.put("name", bugList.get(i).getBugName());
				optionList.add(itemMap);
			}
		}else if(optionType==OPTION_DIRECTION){
			String[] itemNames=null;
			// The direction list depends on the position already chosen. This is why confirming a
			// new position clears the direction.
			if(bugInfo.getPosition()==4){//部位为4时使用单独的方向列表
				itemNames=getResources().getStringArray(R.array.array_bug_direction_single);
			}else{
				itemNames=getResources().getStringArray(R.array.array_bug_direction);
			}
			for(int i=0;i<itemNames.length;i++){
				Map<String,String> itemMap=new HashMap<String,String>();
				itemMap.put("code", String.valueOf(LookupTables.directionCodeMap.get(itemNames[i])));
				itemMap.put("name", itemNames[i]);
				optionList.add(itemMap);
			}
		}else if(optionType==OPTION_CHECKITEM&&checkItems!=null){
			for(int i=0;i<checkItems.size();i++){
				Map<String,String> itemMap=new HashMap<String,String>();
				itemMap.put("code", checkItems.get(i).getItemId().toString());
				itemMap.put("name", checkItems.get(i).getItemName());
				optionList.add(itemMap);
			}
		}
		return optionList;
	}
	
	/*********************绑定控件事件*************************/
	private void bindListeners(){
		submitButton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View view) {
				// The check runs here on the UI thread, so any missing-field toast appears before
				// a dialog or thread is started.
				if(validateInput()){//验证输入
					progressDialog=ProgressDialog.show(RecordModifyActivity.this, "", getResources().getString(R.string.please_wait), true);
					new Thread(){
						public void run(){
							submitModification();
							Message message=Message.obtain(handler, 
									saveResult!=null&&saveResult==1?FORMSUBMITSUCCESS:FORMSUBMITFAIL);
							handler.sendMessage(message);
						}
					}.start();
				}
			}
		});
		backLayout.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View view) {
				setResult(34);
				finish();//退出Activity
			}
		});
		lineLayout.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				optionType=OPTION_LINE_POS;
				optionList=buildOptions();
				setupOptionAdapter();
				dialogMask.setVisibility(View.VISIBLE);
				selectorContainer.setVisibility(View.VISIBLE);
				photoDialogShown=true;
			}
		});
		positionLayout.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				optionType=OPTION_POSITION;
				optionList=buildOptions();
				setupOptionAdapter();
				dialogMask.setVisibility(View.VISIBLE);
				selectorContainer.setVisibility(View.VISIBLE);
				photoDialogShown=true;
			}
		});
		bugLayout.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				// The bug list belongs to the chosen check item, so a check item must be chosen
				// first and found in checkItems. Both a missing id and a missing match show the
				// same toast.
				if(bugInfo.getItemId()==null){
					Toast.makeText(RecordModifyActivity.this, "请先选择检查项", Toast.LENGTH_SHORT).show();
					return;
				}
				optionType=OPTION_BUG;
				List<CheckItem> itemList=checkItems;
				currentItem=null;
				// The null test in the loop condition lets a null checkItems end the loop with
				// currentItem still null.
				for(int i=0;itemList!=null&&i<itemList.size();i++){
					if(itemList.get(i).getItemId().equals(bugInfo.getItemId())){
						currentItem=itemList.get(i);
						break;
					}
				}
				if(currentItem==null){
					Toast.makeText(RecordModifyActivity.this, "请先选择检查项", Toast.LENGTH_SHORT).show();
					return;
				}
				optionList=buildOptions();//如果是缺陷项,需要重新加载表单数据
				setupOptionAdapter();
				dialogMask.setVisibility(View.VISIBLE);
				selectorContainer.setVisibility(View.VISIBLE);
				photoDialogShown=true;
			}
		});
		directionLayout.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				optionType=OPTION_DIRECTION;
				optionList=buildOptions();
				setupOptionAdapter();
				dialogMask.setVisibility(View.VISIBLE);
				selectorContainer.setVisibility(View.VISIBLE);
				photoDialogShown=true;
			}
		});
		itemLayout.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				optionType=OPTION_CHECKITEM;
				optionList=buildOptions();
				setupOptionAdapter();
				dialogMask.setVisibility(View.VISIBLE);
				selectorContainer.setVisibility(View.VISIBLE);
				photoDialogShown=true;
			}
		});
		selectorCancelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialogMask.setVisibility(View.GONE);
				selectorContainer.setVisibility(View.GONE);
				photoDialogShown=false;
			}
		});
		selectorConfirmView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialogMask.setVisibility(View.GONE);
				selectorContainer.setVisibility(View.GONE);
				photoDialogShown=false;
				// The overlay is hidden first, so an out-of-range or untapped selection just
				// closes it.
				if(selectedPosition<0||selectedPosition>=optionList.size()){
					return;
				}
				if(optionType==OPTION_DIRECTION){
					directionView.setText(optionList.get(selectedPosition).get("name"));
					// Example: with position 2 and direction changing from 1 to 2, the bug is
					// cleared. With position 4 the bug is kept. A null direction never equals the
					// new code, so a first choice also clears the bug unless the position is 4.
					if(!Integer.valueOf(optionList.get(selectedPosition).get("code")).equals(bugInfo.getDirection())
							&&!Integer.valueOf(4).equals(bugInfo.getPosition())){
						bugInfo.setBugId(null);//如果大小号侧和部位改变,清空缺陷项
						bugNameView.setText("");
					}
					bugInfo.setDirection(Integer.parseInt(optionList.get(selectedPosition).get("code")));
				}else if(optionType==OPTION_BUG){
					bugNameView.setText(optionList.get(selectedPosition).get("name"));
					bugInfo.setBugId(Long.parseLong(optionList.get(selectedPosition).get("code")));
				}else if(optionType==OPTION_POSITION){
					positionView.setText(optionList.get(selectedPosition).get("name"));
					// A new position clears both the direction and the bug, because the direction
					// list depends on the position.
					if(!Integer.valueOf(optionList.get(selectedPosition).get("code")).equals(bugInfo.getPosition())){
						bugInfo.setBugId(null);
						bugNameView.setText("");
						directionView.setText("");
						bugInfo.setDirection(null);
					}
					bugInfo.setPosition(Integer.parseInt(optionList.get(selectedPosition).get("code")));
				}else if(optionType==OPTION_CHECKITEM){
					itemNameView.setText(optionList.get(selectedPosition).get("name"));
					// A different check item clears the bug, because bug choices come from that
					// item's list. currentItem is found again on the next tap of the bug row.
					if(!Long.valueOf(optionList.get(selectedPosition).get("code")).equals(bugInfo.getItemId())){
						bugInfo.setBugId(null);
						bugNameView.setText("");
					}
					bugInfo.setItemId(Long.parseLong(optionList.get(selectedPosition).get("code")));
				}else if(optionType==OPTION_LINE_POS){
					lineNameView.setText(optionList.get(selectedPosition).get("name"));
					// No other field depends on the line, so nothing is cleared.
					bugInfo.setLineId(Long.parseLong(optionList.get(selectedPosition).get("code")));
				}
			}
		});
		// The adapter highlights the row, and confirm later reads selectedPosition.
		optionListView.setOnItemClickListener(new ListView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				((SelectableListAdapter)optionListView.getAdapter()).setSelection(
						position);
				selectedPosition=position;
			}
		});
		photoView1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Slot one uses camera code 100 and gallery code 101. The other views use 200/201
				// and 300/301.
				photoSlot=CONFIRMREQUEST;
				pickRequestCode=CONFIRMREQUEST+1;
				showPhotoDialogIfOnline();
			}
		});
		photoView2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				photoSlot=CONFIRMREQUEST+100;
				pickRequestCode=CONFIRMREQUEST+101;
				showPhotoDialogIfOnline();
			}
		});
		photoView3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				photoSlot=CONFIRMREQUEST+200;
				pickRequestCode=CONFIRMREQUEST+201;
				showPhotoDialogIfOnline();
			}
		});
	}
	
	/*********************显示填入数据***********************/
	final void fillViews(){
		//设置表单控件
		positionView.setText(LookupTables.positionNameMap.get(bugInfo.getPosition()));
		directionView.setText(LookupTables.directionNameMap.get(bugInfo.getDirection()));
		lineNameView.setText(bugInfo.getLineName());
		itemNameView.setText(bugInfo.getItemName());
		bugNameView.setText(bugInfo.getBugName());
		if(!StringUtils.isEmpty(bugInfo.getRemark())){
			remarkEdit.setText(bugInfo.getRemark());
		}
		// Finds the CheckItem matching the loaded item id, so the bug selector works without the
		// user first picking a check item again.
		if(checkItems!=null&&checkItems.size()>0){
			for(int i=0;i<checkItems.size();i++){
				if(bugInfo.getItemId()!=null&&bugInfo.getItemId().equals(checkItems.get(i).getItemId())){
					currentItem=checkItems.get(i);
					break;
				}
			}
		}
		//填充照片
		List<BizFile> photos=bugInfo.getFile();
		// One to three existing files fill the slots in order. Any other count, including none,
		// leaves all slots empty. Setting photoFile1 to photoFile3 from the file URLs lets
		// validateInput count these photos as present.
		if(photos!=null&&photos.size()==3){
			ImageLoader.displayImage(photos.get(0).getFileUrl(), photoView1, R.drawable.add_photo_back, R.drawable.add_photo_back);
			ImageLoader.displayImage(photos.get(1).getFileUrl(), photoView2, R.drawable.add_photo_back, R.drawable.add_photo_back);
			ImageLoader.displayImage(photos.get(2).getFileUrl(), photoView3, R.drawable.add_photo_back, R.drawable.add_photo_back);
			photoIds[0]=photos.get(0).getFileId().toString();
			photoIds[1]=photos.get(1).getFileId().toString();
			photoIds[2]=photos.get(2).getFileId().toString();
			photoFile1=new File(bugInfo.getFile().get(0).getFileUrl());
			photoFile2=new File(bugInfo.getFile().get(1).getFileUrl());
			photoFile3=new File(bugInfo.getFile().get(2).getFileUrl());
		}else if(photos!=null&&photos.size()==2){
			ImageLoader.displayImage(photos.get(0).getFileUrl(), photoView1, R.drawable.add_photo_back, R.drawable.add_photo_back);
			ImageLoader.displayImage(photos.get(1).getFileUrl(), photoView2, R.drawable.add_photo_back, R.drawable.add_photo_back);
			photoIds[0]=photos.get(0).getFileId().toString();
			photoIds[1]=photos.get(1).getFileId().toString();
			photoFile1=new File(bugInfo.getFile().get(0).getFileUrl());
			photoFile2=new File(bugInfo.getFile().get(1).getFileUrl());
		}else if(photos!=null&&photos.size()==1){
			ImageLoader.displayImage(photos.get(0).getFileUrl(), photoView1, R.drawable.add_photo_back, R.drawable.add_photo_back);
			photoIds[0]=photos.get(0).getFileId().toString();
			photoFile1=new File(bugInfo.getFile().get(0).getFileUrl());
		}
	}
	
	/**********************从图库选择图片**********************/
	private void pickFromGallery(){
		Intent pick = null;
		// The gallery code set by the tapped view tells onActivityResult which slot to fill.
		pick = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		pick.setType("image/*");
		startActivityForResult(pick,pickRequestCode);
	}
	
	/**********************使用相机拍照**********************/
	private void takePhoto(){
		// The camera is used only with mounted external storage. Otherwise a toast is shown and
		// nothing starts.
		String storageState = Environment.getExternalStorageState();        
		if(storageState.equals(Environment.MEDIA_MOUNTED)){//是否有MountedSDK 
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			// The timestamp is used only as the title of the new MediaStore entry.
			SimpleDateFormat formatter=new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");       
			String picName=formatter.format(new Date()); 
			ContentValues values=new ContentValues();
			values.put(MediaStore.Images.Media.TITLE, picName);
			// An empty MediaStore entry is inserted and its Uri passed as EXTRA_OUTPUT. The Uri is
			// kept per slot, so onActivityResult can use it when the camera returns no data.
			if(photoSlot==CONFIRMREQUEST){
				//获得存储的照片路径 
				photoUri1=this.getContentResolver().insert(
						 MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values); 
				intent.putExtra(MediaStore.EXTRA_OUTPUT,photoUri1);
			
			}else if(photoSlot==CONFIRMREQUEST+100){
				photoUri2=this.getContentResolver().insert(
						 MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values); 
				intent.putExtra(MediaStore.EXTRA_OUTPUT,photoUri2);
			}else if(photoSlot==CONFIRMREQUEST+200){
				photoUri3=this.getContentResolver().insert(
						 MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values); 
				intent.putExtra(MediaStore.EXTRA_OUTPUT,photoUri3);
			}
			// The camera code doubles as the request code, which is how onActivityResult matches
			// the result to the slot.
			startActivityForResult(intent,photoSlot);
		}
		else{
			ToastUtils.show(RecordModifyActivity.this,"sdcard无效或没有插入!");
		}
	}
	
	/***************************提交缺陷表单*************************/
	final void submitModification(){
		// Runs on the worker thread started by submit, and checks the fields again before sending.
		if(validateInput()){
			try {
				String bugRemark=remarkEdit.getText().toString();
				bugInfo.setRemark(bugRemark);
				StringBuffer filesStr=new StringBuffer();
				
				// Each slot with a new upload adds "id|path,", with an empty id for a new photo.
				// For example, slot 0 with id 12 and path p0, plus a new path p2 in slot 2, gives
				// "12|p0,|p2,". Slots with no new upload are left out.
				if(!StringUtils.isEmpty(photoParts[0])){
					if(!StringUtils.isEmpty(photoIds[0])){
						filesStr.append(photoIds[0]).append("|").append(photoParts[0]).append(",");
					}else{
						filesStr.append("").append("|").append(photoParts[0]).append(",");
					}
				}
				if(!StringUtils.isEmpty(photoParts[1])){
					if(!StringUtils.isEmpty(photoIds[1])){
						filesStr.append(photoIds[1]).append("|").append(photoParts[1]).append(",");
					}else{
						filesStr.append("").append("|").append(photoParts[1]).append(",");
					}
				}
				if(!StringUtils.isEmpty(photoParts[2])){
					if(!StringUtils.isEmpty(photoIds[2])){
						filesStr.append(photoIds[2]).append("|").append(photoParts[2]).append(",");
					}else{
						filesStr.append("").append("|").append(photoParts[2]).append(",");
					}
				}
				
				String fileStr=filesStr.toString();
				// Drops the trailing comma, so the example becomes "12|p0,|p2". An empty string is
				// sent as it is.
				if(!StringUtils.isEmpty(fileStr)&&fileStr.length()>0){
					fileStr=fileStr.substring(0, fileStr.length()-1);
				}
				Map<String,String> resultMap=BugTowerApi.modifyBug(loginInfo, bugInfo,towerId,contentId,null,fileStr);
				// A missing or non-numeric "result" throws here and ends in the 500 branch with
				// the data error text.
				saveResult=Integer.valueOf(resultMap.get("result"));
				if(saveResult==1){
					remark="修改缺陷成功！";
				}else{
					// A failure with no server remark falls back to "修改缺陷失败".
					remark=resultMap.get("remark");
					if(StringUtils.isEmpty(remark)){
						remark="修改缺陷失败";
					}
				}
			} catch (HttpHostConnectException e) {
				saveResult=-10;
				remark=getResources().getString(R.string.net_error);
				e.printStackTrace();
			}catch (Exception e) {
				saveResult=500;
				remark=getResources().getString(R.string.data_error);
				e.printStackTrace();
			}
		}
	}
	
	/*************************验证输入*****************************/
	final boolean validateInput(){
		// Fields are checked in form order, and only the first missing one is reported. The photo
		// check passes when any one of the three files is set.
		boolean valid=false;
		if(bugInfo.getLineId()==null){
			ToastUtils.show(this, "请选择线路！");
		}else if(bugInfo.getItemId()==null){
			ToastUtils.show(this, "请选择检查项！");
		}else if(bugInfo.getPosition()==null){
			ToastUtils.show(this, "请选择位置!");
		}else if(bugInfo.getDirection()==null){
			ToastUtils.show(this, "请选择大小号侧！");
		}else if(bugInfo.getBugId()==null){
			ToastUtils.show(this, "请选择缺陷！");
		}else if(photoFile1==null
				&&photoFile2==null
				&&photoFile3==null){
			ToastUtils.show(this, "请上传3张缺陷照片！");
		}else{
			valid=true;
		}
		return valid;
	}
	
	/*****************************绑定控件*********************************/
	private void bindViews(){
		// Must run before bindListeners, which dereferences every view field set here.
		titleView=(TextView)findViewById(R.id.nav_title_text);
		titleView.setText("记录修改");
		backLayout=(LinearLayout)findViewById(R.id.back_btn);
		lineLayout=(LinearLayout)findViewById(R.id.modify_line_option);
		itemLayout=(LinearLayout)findViewById(R.id.modify_item_option);
    	positionLayout=(LinearLayout)findViewById(R.id.modify_position_option);
    	directionLayout=(LinearLayout)findViewById(R.id.modify_direction_option);
    	bugLayout=(LinearLayout)findViewById(R.id.modify_bug_option);
    	remarkEdit=(EditText)findViewById(R.id.modify_memo);
    	photoView1=(ImageView)findViewById(R.id.modify_photo_view1);
    	photoView2=(ImageView)findViewById(R.id.modify_photo_view2);
    	photoView3=(ImageView)findViewById(R.id.modify_photo_view3);
    	submitButton=(Button)findViewById(R.id.record_submit_btn);
    	dialogMask=(FrameLayout)findViewById(R.id.dialog_mask);
		selectorContainer=(FrameLayout)findViewById(R.id.selector_frame);
		optionListView=(ListView)findViewById(R.id.selector_list_view);
		selectorCancelView=(TextView)findViewById(R.id.selector_cancel_text);
		selectorConfirmView=(TextView)findViewById(R.id.selector_confirm_text);
		//表单项
		lineNameView=(TextView)findViewById(R.id.modify_line);
		itemNameView=(TextView)findViewById(R.id.modify_item);
		positionView=(TextView)findViewById(R.id.modify_position);
		directionView=(TextView)findViewById(R.id.modify_direction);
		bugNameView=(TextView)findViewById(R.id.modify_bug);
	}
	
	/**
	 * get the absolute path str of pic
	 * @param uri which is the location of a pic in MediaStore.Images
	 * @return the path str
	 */
	public String getPathFromUri(Uri uri){
		// Turns a MediaStore Uri into a file path; onActivityResult stops when the result is null.
		return FileUtils.getImagePath(RecordModifyActivity.this, uri);
	}
	
	/**
	 * 展示选择拍照或从相册选择的对话框
	 */
	public void showPhotoChoiceDialog(){
		ActionSheetDialog actionSheet=new ActionSheetDialog(this);
		actionSheet.setCancelButton("取消");
		// Item 0 is the gallery and item 1 is the camera, matching the switch in onItemClick.
		actionSheet.addItems("我的相册","拍照");
		actionSheet.setListener(RecordModifyActivity.this);
		actionSheet.setCancelable(true);
		actionSheet.show();
	}

	@Override
	public void onItemClick(int itemIndex) {
		switch (itemIndex) {
		case 0://gallery
			pickFromGallery();
			break;
		case 1://camera
			takePhoto();
			break;
		default:
			break;
		}
	}
	
	final void showPhotoDialogIfOnline(){
		// A picked photo is uploaded at once, so the choice sheet is offered only while a network
		// is available.
		if(!NetworkUtils2.isNetworkAvailable(this)){
			ToastUtils.show(this,getResources().getString(R.string.net_error));
		}else{
			setTheme(R.style.DefaultForm);
			showPhotoChoiceDialog();
		}
	}
	
	/***************************选择图片回调*************************/
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Camera results: the Uri in the result intent is preferred, otherwise the Uri inserted by
		// takePhoto. The file is kept, shown and uploaded only if the image decodes, scaled to the
		// screen size.
		if(requestCode==CONFIRMREQUEST&&resultCode==RESULT_OK){
			Uri originalUri;
			if(data!=null&&data.getData()!=null){
				originalUri=data.getData();
			}else if(photoUri1!=null){
				originalUri=photoUri1;
			}else{
				return;
			}
			String imageStr=getPathFromUri(originalUri);
			if(imageStr!=null){
				Bitmap bitmap=ImageLoader.decodeBitmap(imageStr, screenWidth, screenHeight);
				if(bitmap!=null){
					photoFile1=new File(imageStr);
					photoView1.setImageBitmap(bitmap);
					uploadPhoto(photoFile1);
				}
			}
		}else if(requestCode==(CONFIRMREQUEST+100)&&resultCode==RESULT_OK){
			Uri originalUri;
			if(data!=null&&data.getData()!=null){
				originalUri=data.getData();
			}else if(photoUri2!=null){
				originalUri=photoUri2;
			}else{
				return;
			}
			String imageStr=getPathFromUri(originalUri);
			if(imageStr!=null){
				Bitmap bitmap=ImageLoader.decodeBitmap(imageStr, screenWidth, screenHeight);
				if(bitmap!=null){
					photoFile2=new File(imageStr);
					photoView2.setImageBitmap(bitmap);
					uploadPhoto(photoFile2);
				}
			}
		}else if(requestCode==(CONFIRMREQUEST+200)&&resultCode==RESULT_OK){
			Uri originalUri;
			if(data!=null&&data.getData()!=null){
				originalUri=data.getData();
			}else if(photoUri3!=null){
				originalUri=photoUri3;
			}else{
				return;
			}
			String imageStr=getPathFromUri(originalUri);
			if(imageStr!=null){
				Bitmap bitmap=ImageLoader.decodeBitmap(imageStr, screenWidth, screenHeight);
				if(bitmap!=null){
					photoFile3=new File(imageStr);
					photoView3.setImageBitmap(bitmap);
					uploadPhoto(photoFile3);
				}
			}
		}else if((requestCode==CONFIRMREQUEST+1||
				requestCode==CONFIRMREQUEST+101||
				requestCode==CONFIRMREQUEST+201)&&resultCode==RESULT_OK){
			// Gallery results: the preview is set, then the MediaStore DATA column gives the
			// source path, which is copied into tempDir under a fixed name per slot and uploaded.
			// Picking again for the same slot overwrites the earlier copy.
			Uri originalUri=data.getData();
			String imageStr=getPathFromUri(originalUri);
			if(imageStr==null){
				return;
			}
			if(requestCode==CONFIRMREQUEST+1){//photo from gallery
				photoView1.setImageBitmap(ImageLoader.decodeBitmap(imageStr, screenWidth, screenHeight));
			}else if(requestCode==CONFIRMREQUEST+101){
				photoView2.setImageBitmap(ImageLoader.decodeBitmap(imageStr, screenWidth, screenHeight));
			}else if(requestCode==CONFIRMREQUEST+201){
				photoView3.setImageBitmap(ImageLoader.decodeBitmap(imageStr, screenWidth, screenHeight));
			}
			Cursor c=managedQuery(originalUri, 
					new String[]{MediaStore.Images.Media.DATA}, 
					null, 
					null,
					null);
			int index=c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA); 
			c.moveToFirst();
			String path=c.getString(index);
			try {
				if(requestCode==CONFIRMREQUEST+1){
					File sourceFile=new File(path);
					photoFile1=new File(tempDir,"temp_1.jpg");
					FileUtils.copyFile(sourceFile, photoFile1);
					uploadPhoto(photoFile1);
				}else if(requestCode==CONFIRMREQUEST+101){
					File sourceFile=new File(path);
					photoFile2=new File(tempDir,"temp_2.jpg");
					FileUtils.copyFile(sourceFile, photoFile2);
					uploadPhoto(photoFile2);
				}else if(requestCode==CONFIRMREQUEST+201){
					File sourceFile=new File(path);
					photoFile3=new File(tempDir,"temp_3.jpg");
					FileUtils.copyFile(sourceFile, photoFile3);
					uploadPhoto(photoFile3);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// While the selector is open, back only closes it. A second back leaves the screen with
		// result 34.
		if (photoDialogShown) {
			selectorContainer.setVisibility(View.GONE);
			dialogMask.setVisibility(View.GONE);
			photoDialogShown = false;
		}
		else{
			setResult(34);
			super.onBackPressed();
		}
	}
}
