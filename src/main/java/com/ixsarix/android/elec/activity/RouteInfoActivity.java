/*
 * Shows the equipment tree of one route inspection task and keeps a local SQLite copy of it in
 * step with the server. onCreate reads the task's extras, binds views and listeners, then starts
 * RouteInfoLoadThread. That thread works with uiHandler and with the fetch, query, group and
 * persist methods here through the shared equipments, remark and remoteCode fields.
 * groupEquipments turns a flat list into main units that carry their sub-units, and
 * persistEquipments, saveEquipments and removeModelItems write that tree back through
 * EquipmentDao. Back navigation rebuilds the extras needed to reopen RouteScheduleActivity.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.EquipmentTreeAdapter;
import com.ixsarix.android.elec.api.TaskingApiClient;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.LoadingHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.ToastUtils;
import com.ixsarix.android.elec.common.WrappedException;
import com.ixsarix.android.elec.dao.EquipmentDao;
import com.ixsarix.android.elec.dao.sqlite.EquipmentDaoImpl;
import com.ixsarix.android.elec.domain.EquModelItem;
import com.ixsarix.android.elec.domain.EquipmentInfo;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.RouteTaskInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

public class RouteInfoActivity extends Activity {
	public Button backButton;
	Button actionButton;
	public EditText searchEdit;
	
	ListView equipmentListView;
	EquipmentTreeAdapter equipmentAdapter;
	LoadingHelper commonAd;
	ProgressDialog progressDialog;
	
	private String subName;
	private String code;
	private String record;
	
	/**
	 * Created with the no-argument constructor during field initialisation, so it is bound to the
	 * looper of the thread that builds the activity.
	 */
	private Handler mainHandler = new Handler();
	
	String taskId;
	String stationName;
	String stationCode;
	public String title;
	
	int fromType;
	
	private LoginInfo loginInfo;
	
	int inType;
	private String inTypeStr;
	private String companyId;
	private String startDateStr;
	private String endDateStr;
	private String day;
	
	private TextView titleView;
	private LinearLayout topLayout;
	private ImageButton homeButton;
	private Button saveButton;
	
	private Intent intent;
	
	List<EquipmentInfo> equipments;
	String remark;
	
	String isFinish;
	
	private String modelType;
	
	/**
	 * Built at field initialisation like mainHandler, so it is tied to the main looper before
	 * onCreate starts the load thread.
	 */
	Handler uiHandler = new RouteInfoHandler(this);
	RouteTaskInfo taskInfo;
	/**
	 * Stays null until fetchEquipmentList fails: -10 when the host refuses the connection, 500 for
	 * any other exception.
	 */
	Integer remoteCode = null;
	
	/**
	 * Defaults to 1 and is replaced in readIntentExtras by the "stationType" extra when one is
	 * present.
	 */
	int stationType =1;
	
	/**
	 * 将当前装置设置为选中状态 
	 *@Title: checkWithChildren 
	 *@param info
	 *@return
	 *@Return EquipmentInfo
	 */
	private EquipmentInfo checkWithChildren(EquipmentInfo info) {
		
		// Marks only the unit and its direct children; levels deeper than a child are left
		// unchanged. Returns the same object so the caller can store it back in place.
		info.setChecked(true);
		List<EquipmentInfo> subEquipments = info.getEquList();
		if(subEquipments != null && subEquipments.size() > 0) {
			for(int i = 0; i < subEquipments.size(); i++) {
				subEquipments.get(i).setChecked(true);
			}
		}
	
		return info;
	}
	
	
	/**
	 * 组装装置--主装置  子装置--对象
	 *@Title: groupEquipments 
	 *@param equipments
	 *@return
	 *@Return List<EquipmentInfo>
	 */
	List<EquipmentInfo> groupEquipments(List<EquipmentInfo> equipments){
		// Sorts by getEquipmentType: "1" is a main unit, "2" to "4" a sub-unit, and any other
		// value goes to the other list unchanged. Sub-units whose equipmentNo matches no main unit
		// are not placed in the result.
		List<EquipmentInfo> equipmentsResult = new ArrayList<EquipmentInfo>();
		List<EquipmentInfo> mainEquipments = new ArrayList<EquipmentInfo>();
		List<EquipmentInfo> subEquipments = new ArrayList<EquipmentInfo>();
		List<EquipmentInfo> otherEquipments = new ArrayList<EquipmentInfo>();
		
		// 1. 将数组分成三类 
		for(int i = 0; i < equipments.size(); i++) {
			EquipmentInfo equipment = equipments.get(i);
			 
			if("1".equals(equipment.getEquipmentType())){
				mainEquipments.add(equipment);
			} else if("2".equals(equipment.getEquipmentType())||
					"3".equals(equipment.getEquipmentType())||
					"4".equals(equipment.getEquipmentType())) {
				subEquipments.add(equipment);
			} else {
				otherEquipments.add(equipment);
			}
		}
		
		// 2. 处理两类数据--代码关系
		for(int i = 0; i < mainEquipments.size(); i++) {
			
			// Every main unit starts checked, whether or not it later gains sub-units.
			mainEquipments.get(i).setChecked(true);
			
			// 主装置 与 子装置 -- 唯一代码
			String curEquipmentNo = mainEquipments.get(i).getEquipmentNo();
			
			List<EquModelItem> curEquItem = mainEquipments.get(i).getEquItem();
			List<EquipmentInfo> curSubEquipments = new ArrayList<EquipmentInfo>();
			
			// 该装置的子装置 和 子设备模型
			for(int j = 0; j < subEquipments.size(); j++) {
				// A sub-unit belongs to a main unit when both share the same equipmentNo. Example:
				// main A plus sub-units B (type "2") and C (type "3"), all numbered "X", gives A's
				// item list B's first model item and sets A's equList to [B, C]. curEquipmentNo
				// must be non-null because equals is called on it.
				if(curEquipmentNo.equals(subEquipments.get(j).getEquipmentNo())) {
					
					// 子装置的设备模型  关联到装置
					if("2".equals(subEquipments.get(j).getEquipmentType())) {
						// Only type "2" sub-units lend a model item, and only their first one, so
						// their item list must be non-empty. The main unit's list must be non-null
						// because it is appended to in place.
						curEquItem.add(
								subEquipments.get(j).getEquItem().get(0));
					}
					
					curSubEquipments.add(subEquipments.get(j));
				}
			}
			mainEquipments.get(i).setEquItem(curEquItem);
			
			// When no sub-unit matched, equList is left untouched, so a main unit without children
			// keeps whatever list it already had.
			if(curSubEquipments.size() > 0) {
				mainEquipments.get(i).setEquList(curSubEquipments);
			}
		}
		
		// 第一个 装置选中
		equipmentsResult.addAll(mainEquipments);
		// The result holds all main units in input order, then all other units. It must hold at
		// least one element, because index 0 is read next.
		equipmentsResult.addAll(otherEquipments);
		// The first entry is checked together with its children, so the tree opens with one unit
		// selected.
		equipmentsResult.set(0, checkWithChildren(equipmentsResult.get(0)));
		
		return equipmentsResult;
	}
	
	// 从intent中获取任务的关键内容， 接口调用参数
	private void readIntentExtras() {
		// Missing int extras fall back to defaults (fromType 1, inType 0, stationType 1), and
		// missing strings stay null. taskId is also the key for the local queries and the API
		// calls.
		intent = getIntent();
		
		fromType = intent.getIntExtra("fromType", 1);	
		subName = intent.getStringExtra("subName");
		code = intent.getStringExtra("code");
		record = intent.getStringExtra("record");
		inType = intent.getIntExtra("inType", 0);
		inTypeStr = intent.getStringExtra("inTypeStr");
		companyId = intent.getStringExtra("companyId");
		startDateStr = intent.getStringExtra("startDate");
		taskId = getIntent().getStringExtra("taskId");
		endDateStr = intent.getStringExtra("endDate");
		day = intent.getStringExtra("day");
		modelType = intent.getStringExtra("modelType");
		isFinish = intent.getStringExtra("isFinish");
		taskInfo = (RouteTaskInfo)intent.getSerializableExtra("taskInfo");
		
		stationType = intent.getIntExtra("stationType", 1);
	}
	
	/**
	 * 气泡提示
	 *@Title: showToast 
	 *@param text
	 *@Return void
	 */
	void showToast(String text) {
		Toast.makeText(RouteInfoActivity.this, 
				text, Toast.LENGTH_SHORT).show();
	}
	
	final void saveEquipments(List<EquipmentInfo> equipments ,List<EquipmentInfo> originalEquipments){
		
		Map<Long, Long> equipmentIdMap = new HashMap<Long, Long>();
		
		EquipmentDao equipmentDao = new EquipmentDaoImpl(this);
		
		// Nothing is deleted when either list is null or empty.
		if(equipments == null || equipments.size() == 0
				|| originalEquipments == null || originalEquipments.size() == 0)
			return ;
		
		// Each unit in equipments is looked up by id among originalEquipments and their direct
		// children. Example: ids [1, 2, 3] checked against a tree holding 1 with child 3 leaves
		// only 2 unmatched, so unit 2 and its model items are deleted. Every id must be non-null
		// because equals is called on it.
		for(int i = 0; i < equipments.size(); i++) {
			Long curId = equipments.get(i).getEquipmentId();
			boolean idInEquipments = false;
			
			// 判断 历史数据 设备id 和 新的数据 是否匹配 
			for(int j = 0; j < originalEquipments.size(); j++) {
				if(curId.equals(originalEquipments.get(j).getEquipmentId())) {
					idInEquipments = true;
					break;
				}
				
				List<EquipmentInfo> subEquipments = originalEquipments.get(j).getEquList();
				if(subEquipments != null && subEquipments.size() > 0) {
					for(int k = 0; k < subEquipments.size(); k++) {
						if(curId.equals(subEquipments.get(k).getEquipmentId())) {
							idInEquipments = true;
							break;
						}
					}
				}
			}
			
			// 设备无法匹配上
			if(!idInEquipments) {
				// The unit row is deleted first, then its model items by the unit id as a string.
				// A failure is printed and the loop moves on to the next unit.
				try {
					equipmentDao.deleteEquipment(equipments.get(i));
					equipmentDao.deleteItemsByEquipmentId(
							equipments.get(i).getEquipmentId().toString());
				} catch (WrappedException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	private void bindViews() {
		topLayout = (LinearLayout) findViewById(R.id.topLayout);
		titleView = (TextView)findViewById(R.id.titlePanel_Title);
		titleView.setText(R.string.station_room_title);
		
		homeButton = (ImageButton)findViewById(R.id.titlePanel_OnlyImg_Search);
		saveButton = (Button)findViewById(R.id.titlePanel_img_Save);
		
		equipmentListView = (ListView) findViewById(R.id.Routerlistviewshebeitree);
		backButton = (Button)findViewById(R.id.titlePanel_BackBtn);
		actionButton = (Button)findViewById(R.id.Routeracitonbutton);
		
		// When inType is 0 the back and upload buttons are hidden. This relies on readIntentExtras
		// having run first.
		if(inType == 0) {
			backButton.setVisibility(View.GONE);
			actionButton.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 处理装置及子装置下的设备模型
	 *@Title: removeModelItems 
	 *@param equipments
	 *@param originalEquipments
	 *@Return void
	 */
	final void removeModelItems(List<EquipmentInfo> equipments, List<EquipmentInfo> originalEquipments){
		try {
			Map<Long, Long> equipmentIdMap = new HashMap<Long, Long>();
			EquipmentDao equipmentDao = new EquipmentDaoImpl(this);
			
			// 遍历当前任务的装置及其子装置
			for(EquipmentInfo equipmentInfo : this.equipments) {
				for( EquModelItem item : equipmentInfo.getEquItem()) {
					equipmentDao.updateItem(item);
				}
				
				if( equipmentInfo.getEquList() != null 
						&& equipmentInfo.getEquList().size() > 0) {
					
					for(int i = 0; i < equipmentInfo.getEquList().size(); i++) {
						for(EquModelItem item : equipmentInfo.getEquList().get(i).getEquItem()) {
							equipmentDao.updateItem(item);
						}
					}
				}
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	private void bindListeners() {
		// A click anywhere on the top bar, not only on the back button, goes to the back listener.
		topLayout.setOnClickListener(new RouteInfoBackClickListener(this));
		homeButton.setOnClickListener(new RouteInfoActionClickListener(this));
		saveButton.setOnClickListener(new RouteInfoSearchClickListener(this));
		
		actionButton.setOnClickListener(new RouteInfoUploadClickListener(this));
	}
	
	/**
	 * 检查gps是否开启
	 *@Title: openGpsSettings 
	 *@Return void
	 */
	final void openGpsSettings(){
		// If the GPS provider is on, a short message is shown; otherwise the system location
		// settings screen opens so the user can enable it.
		LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
		// 判断是否开启GPS  
		if (locationManager
				.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
			ToastUtils.show(this, "GPS\u5df2\u7ecf\u5f00\u542f");
		} else {
			startActivity(new Intent(
					Settings.ACTION_LOCATION_SOURCE_SETTINGS));
		}
	}
	
	final void loadRemark() {
		try {
			// Sends the task with the two arguments before taskInfo set to null, and keeps only
			// the "remark" entry of the reply. Any failure is printed and leaves remark as it was.
			Map<String, Object> resultMap = TaskingApiClient.submitRouteTask(loginInfo, stationCode, stationName, modelType, taskId, day, null, null, taskInfo);
			remark = (String)resultMap.get("remark");
		} catch (Exception e) {
			
			e.printStackTrace();
		}
	}
	
	final List<EquipmentInfo> fetchEquipmentList() {
		try {
			// On success both equipments and remark are replaced. A missing "remark" entry raises
			// inside the try and ends in the generic 500 branch.
			Map<String, Object> resultMap = TaskingApiClient.getTaskEquipmentList(loginInfo, taskId);
			this.equipments = (List<EquipmentInfo>)resultMap.get("list");
			 
			remark = resultMap.get("remark").toString();
		} catch (HttpHostConnectException e) {
			remoteCode = -10;
			e.printStackTrace();
		} catch (Exception e) {
			remoteCode = 500;
			e.printStackTrace();
		}
		
		// Returns the equipments field, so after a failure the caller gets whatever the field held
		// before, possibly null, and should check remoteCode.
		return equipments;
	}
	
	/**
	 *查询任务设备数据
	 *@Title: queryEquipments 
	 *@return
	 *@Return List<EquipmentInfo>
	 */
	final List<EquipmentInfo> queryEquipments() {
		 // Reads only the units stored locally for this taskId, without their model items. Returns
		 // null if the DAO throws.
		 EquipmentDao equipmentDao = new EquipmentDaoImpl(this);
		 EquipmentInfo conditionInfo = new EquipmentInfo();
		 conditionInfo.setTaskId(taskId);
		 
		 List<EquipmentInfo> equipments = null;
		 
		 try {
			 equipments = equipmentDao.queryEquipments(conditionInfo);
		} catch (WrappedException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		 
		return equipments;
	}
	
	final List<EquipmentInfo> queryEquipmentsWithModels() {
		 EquipmentDao equipmentDao = new EquipmentDaoImpl(this);
		 EquipmentInfo conditionInfo = new EquipmentInfo();
		 conditionInfo.setTaskId(taskId);
		 
		 List<EquipmentInfo> equipments = null;
		 
		 try {
			 // Uses the same lookup as queryEquipments, then attaches to each unit, in place, the
			 // model items that match its taskId and equipmentId.
			 equipments = equipmentDao.queryEquipments(conditionInfo);
			 // 遍历查询关联的设备模型
			 if(equipments != null && equipments.size() > 0) {
				 for(int i = 0; i < equipments.size(); i++) {
					 EquipmentInfo curEquipment = equipments.get(i);
					 
					 EquModelItem conditionItem = new EquModelItem();
					 conditionItem.setTaskId(curEquipment.getTaskId());
					 conditionItem.setEquId(curEquipment.getEquipmentId());
					 
					 List<EquModelItem> equItem = equipmentDao.queryItems(conditionItem);
					 curEquipment.setEquItem(equItem);
					 
					 equipments.set(i, curEquipment);
				 }
			 }
		} catch (WrappedException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		 
		return equipments;
	}
	 
	final void persistEquipments() {
		// Does nothing until equipments has been loaded.
		if(equipments == null)
			return ;
		
		try {
			// 数据同步到数据库中
			EquipmentDao equipmentDao = new EquipmentDaoImpl(this);
			
			for(int i = 0; i < equipments.size(); i++) {
				// 更新装置
				EquipmentInfo curEquipment = equipments.get(i);
				// Writes each main unit, then its model items, then each sub-unit and its items. A
				// main unit's item list must be non-null, while a sub-unit's may be null or empty.
				// Any exception ends the whole pass, leaving the rest unwritten, and is only
				// printed.
				equipmentDao.insertEquipment(curEquipment);
				
				// 更新主设备下的设备模型
				List<EquModelItem> equImodels = curEquipment.getEquItem();
				for(int j = 0; j < equImodels.size(); j++) {
					equipmentDao.insertItem(equImodels.get(j));
				}
				
				// 更新子设备
				List<EquipmentInfo> subEquipments = curEquipment.getEquList();
				if(subEquipments != null && subEquipments.size() > 0) {
					for(int j = 0; j < subEquipments.size(); j++) {
						EquipmentInfo subEquipmentInfo = subEquipments.get(j);
						equipmentDao.insertEquipment(subEquipmentInfo);
						
						List<EquModelItem> subEquItems = subEquipmentInfo.getEquItem();
						// 更新 子设备模型
						if(subEquItems != null && subEquItems.size() > 0) {
							for(int k = 0; k < subEquItems.size(); k++) {
								equipmentDao.insertItem(subEquItems.get(k));
							}
						}
					}
				}
			}
			
		} catch (WrappedException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onBackPressed() {
		// Replaces the default finish with a return to RouteScheduleActivity. It passes back every
		// value read in readIntentExtras except stationType, plus "times" set to "1", so that
		// screen can rebuild its query.
		Intent intent = new Intent(RouteInfoActivity.this, RouteScheduleActivity.class);

		intent.putExtra("inType", inType);
		intent.putExtra("inTypeStr", inTypeStr);
		intent.putExtra("companyId", companyId);
		intent.putExtra("startDate", startDateStr);
		intent.putExtra("endDate", endDateStr);
		intent.putExtra("day", day);

		intent.putExtra("taskId", taskId);
		intent.putExtra("companyId", companyId);
		intent.putExtra("modelType", modelType);
		intent.putExtra("isFinish", isFinish);
		
		intent.putExtra("times", "1");
		intent.putExtra("subName", subName);
		intent.putExtra("code", code);
		intent.putExtra("record", record);
		intent.putExtra("fromType", fromType);
		
		Bundle bundle = new Bundle();
		// taskInfo goes into a Bundle as a Serializable, matching how readIntentExtras reads it
		// back.
		bundle.putSerializable("taskInfo", taskInfo);
		intent.putExtras(bundle);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, because a window feature cannot be requested once
		// content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_route_info);
		
		ActivityHelper.addActivity(this);
		// The login is loaded under "LOGININFO_OBJ" before the load thread starts, since the API
		// calls send it.
		loginInfo = (LoginInfo)PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);
		commonAd = LoadingHelper.getInstance(this);
		commonAd.setMode(-2);
		
		// readIntentExtras must come before bindViews, which reads inType, and the load thread
		// starts only after the views and listeners exist. super.onCreate runs last here.
		readIntentExtras();
		bindViews();
		bindListeners();
		
		new RouteInfoLoadThread(this).start();
		super.onCreate(savedInstanceState);
	}
}
