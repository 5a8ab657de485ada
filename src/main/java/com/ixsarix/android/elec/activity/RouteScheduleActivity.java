/*
 * Lists the equipment of a route inspection task and decides where the user goes next. onCreate
 * copies the intent extras into fields and sets the title from modelType. For modelType 4 or 5 it
 * hands off to RouteScheduleDetailActivity and finishes; for the other types it starts
 * RouteDataLoadThread. The three load methods fetch equipment through InspectionApi and turn each
 * item into a row map, and refreshList binds the shared dataList to the list view. These methods
 * read the fields onCreate filled, so they depend on it having run first; back presses and
 * finished rows launch follow-on screens through navigateNext and onActivityResult.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.TitleListAdapter;
import com.ixsarix.android.elec.api.InspectionApi;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.ListHeightUtil;
import com.ixsarix.android.elec.common.LoadingHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.EquipmentInfo;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.RouteTaskInfo;
import com.ixsarix.android.elec.widget.HeighListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/***
 * 巡检路线调度页
 * 
 */
public class RouteScheduleActivity extends Activity {

	private TextView titleView;
	private HeighListView equipmentListView;
	RelativeLayout contentLayout;
	List<Map<String, Object>> dataList;

	List<EquipmentInfo> equipmentList;

	private Handler handler = new Handler();

	/**
	 * Read from the intent with a default of 1 and passed unchanged to every screen this activity
	 * launches.
	 */
	public int fromType;

	String taskId;
	String companyId;
	String modelType;
	int inType;
	private String equId;
	String inTypeStr;
	String day;
	private String isFinish;

	/**
	 * Defaults to 1, and onCreate overwrites it from the intent with the same default.
	 */
	int stationType = 1;

	RouteTaskInfo taskInfo;

	String startDate;
	String endDate;

	/**
	 * The value "2" marks an instance launched from onActivityResult, and navigateNext checks it
	 * for modelType 1 or 3.
	 */
	String times;
	LoadingHelper loadingHelper;

	/**
	 * Stays null until a load fails; loadEquipmentsByTask sets -10 when the host connection is
	 * refused and 500 for any other exception.
	 */
	Integer errorCode = null;

	Handler messageHandler = new RouteDataHandler(this);

	/**
	 * Builds a new adapter over the current dataList on every call instead of updating an existing
	 * one, then has ListHeightUtil set the list view's height for the new rows.
	 */
	final void refreshList() {
		TitleListAdapter adapter = new TitleListAdapter(dataList, this, R.layout.route_schedule_item);
		equipmentListView.setAdapter(adapter);
		ListHeightUtil.setListViewHeight(equipmentListView);
	}

	private void initViews() {
		titleView = (TextView) this.findViewById(R.id.titleView);

		equipmentListView = (HeighListView) this.findViewById(R.id.equipmentListView);

		contentLayout = (RelativeLayout) this.findViewById(R.id.contentLayout);

	}

	private void initListeners() {
		equipmentListView.setOnItemClickListener(new RouteItemClickListener(this));
	}

	/**
	 * Queries equipment by taskId and equId with the login info stored in preferences. Every row
	 * gets the same "未完成" info text whatever its isFinish value. If the response has no
	 * "equipmentList", the for-each loop throws a NullPointerException, which the generic catch
	 * records as 500. On any failure the rows built so far, possibly none, are still returned.
	 */
	final List<Map<String, Object>> loadEquipmentsByTask() {
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		try {
			LoginInfo loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ",this);
			Map<String, Object> map = InspectionApi.loadEquipmentListByTask(loginInfo, taskId, equId);
			equipmentList = (List<EquipmentInfo>) map.get("equipmentList");
			// 设置页面
			for (EquipmentInfo info : equipmentList) {
				Map<String, Object> m = new HashMap<String, Object>();
				m.put("title", info.getEquipmentName());
				m.put("isFinish", info.getIsComplate());
				m.put("equId", info.getEquipmentId());
				m.put("info", "未完成");
				result.add(m);
			}
		} catch (HttpHostConnectException e) {
			// A refused connection is kept apart from other failures, so a caller can tell the two
			// cases apart through errorCode.
			errorCode = -10;

			e.printStackTrace();
		} catch (Exception e) {
			errorCode = 500;

			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Builds the same rows from loadEquipmentList, which takes only taskId; failures are only
	 * printed, and errorCode stays as it was.
	 */
	final List<Map<String, Object>> loadLocalEquipments() {
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		try {
			LoginInfo loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ",this);
			Map<String, Object> map = InspectionApi.loadEquipmentList(loginInfo, taskId);
			equipmentList = (List<EquipmentInfo>) map.get("equipmentList");
			// 设置页面
			for (EquipmentInfo info : equipmentList) {
				Map<String, Object> m = new HashMap<String, Object>();
				m.put("title", info.getEquipmentName());
				m.put("isFinish", info.getIsComplate());
				m.put("equId", info.getEquipmentId());
				m.put("info", "未完成");
				result.add(m);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Builds the same rows from equipment looked up by modelType, companyId and day; as in
	 * loadLocalEquipments, failures leave errorCode unchanged.
	 */
	final List<Map<String, Object>> loadEquipmentsByDay() {
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		try {
			LoginInfo loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ",this);
			Map<String, Object> map = InspectionApi.loadTaskEquipments(loginInfo, modelType, companyId, day);
			equipmentList = (List<EquipmentInfo>) map.get("equipmentList");
			// 设置页面
			for (EquipmentInfo info : equipmentList) {
				Map<String, Object> m = new HashMap<String, Object>();
				m.put("title", info.getEquipmentName());
				m.put("isFinish", info.getIsComplate());
				m.put("equId", info.getEquipmentId());
				m.put("info", "未完成");
				result.add(m);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 返回时根据巡检类型跳转到对应页面
	 */
	final void navigateNext() {
		// Each destination gets the same context extras, so a relaunched or following screen can
		// rebuild its state.
		Intent intent = new Intent();
		intent.putExtra("taskId", taskId);
		intent.putExtra("companyId", companyId);
		intent.putExtra("modelType", modelType);
		intent.putExtra("inType", inType);
		intent.putExtra("equId", equId);
		intent.putExtra("day", day);
		intent.putExtra("inTypeStr", inTypeStr);
		intent.putExtra("stationType", stationType);
		intent.putExtra("fromType", fromType);
		// modelType "6" was rewritten to "1" in onCreate, so it also takes this branch. Example:
		// modelType "3" with times "2" relaunches this screen with times "1" and finishes the
		// current instance.
		if ("1".equals(modelType) || "3".equals(modelType)) {
			if ("2".equals(this.times)) {
				intent.setClass(RouteScheduleActivity.this, RouteScheduleActivity.class);
				intent.putExtra("times", "1");
				startActivity(intent);
				RouteScheduleActivity.this.finish();
			} else {
				// The dates go out under the keys "startDateStr" and "endDateStr", not the
				// "startDate" and "endDate" keys that onCreate reads.
				intent.putExtra("startDateStr", startDate);
				intent.putExtra("endDateStr", endDate);
				// With inTypeStr "index" this screen finishes after launching; otherwise
				// RouteManageActivity opens on top and this screen stays on the back stack.
				if(!StringUtils.isEmpty(inTypeStr) && inTypeStr.equals("index")){
					intent.setClass(RouteScheduleActivity.this, SubstationRoomPollingActivity.class);
					startActivity(intent);
					RouteScheduleActivity.this.finish();
				}else{
					intent.setClass(RouteScheduleActivity.this, RouteManageActivity.class);
					startActivity(intent);
				}

			}

		} else {
			intent.putExtra("startDateStr", startDate);
			intent.putExtra("endDateStr", endDate);
			if(!StringUtils.isEmpty(inTypeStr) && inTypeStr.equals("index")){
				intent.setClass(RouteScheduleActivity.this, SubstationRoomPollingActivity.class);
				startActivity(intent);
				RouteScheduleActivity.this.finish();
			}else{
				intent.setClass(RouteScheduleActivity.this, RouteManageActivity.class);
				startActivity(intent);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Runs only when both the request code and the result code are 45. A missing "position"
		// extra makes Integer.parseInt throw a NumberFormatException.
		if (requestCode == 45 && resultCode == 45) {
			String position = data.getStringExtra("position");
			int index = Integer.parseInt(position);
			Map<String, Object> item = this.dataList.get(index);
			// Marks the row finished in the in-memory dataList before the new instance is
			// launched.
			item.put("isFinish", "1");
			
			Intent intent = new Intent(RouteScheduleActivity.this,RouteScheduleActivity.class);
			intent.putExtra("taskId", taskId);
			intent.putExtra("companyId", companyId);
			intent.putExtra("modelType", modelType);
			intent.putExtra("inType", inType);
			intent.putExtra("inTypeStr", inTypeStr);
			intent.putExtra("equId", equId);
			intent.putExtra("fromType", fromType);
			// day comes from the returned data, not from this activity's own field.
			intent.putExtra("day", data.getStringExtra("day"));
			// times "2" makes the new instance's back press relaunch the list for modelType 1 or
			// 3; this instance is not finished here.
			intent.putExtra("times", "2");
			startActivity(intent);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Back never uses the default finish; the destination is chosen entirely by navigateNext.
		navigateNext();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Android requires the window feature to be requested before content is set, so this call
		// comes before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.route_schedule);
		

		
		Intent intent = getIntent();
		ActivityHelper.init(this);
		fromType = this.getIntent().getIntExtra("fromType", 1);
		inTypeStr = intent.getStringExtra("inTypeStr");
		day = intent.getStringExtra("day");
		taskId = intent.getStringExtra("taskId");
		companyId = intent.getStringExtra("companyId");
		times = intent.getStringExtra("times");
		modelType = intent.getStringExtra("modelType");
		inType = intent.getIntExtra("inType", 0);
		equId = intent.getStringExtra("equId");
		isFinish = intent.getStringExtra("isFinish");
		taskInfo = (RouteTaskInfo) intent.getSerializableExtra("taskInfo");
		startDate = intent.getStringExtra("startDate");
		endDate = intent.getStringExtra("endDate");
		// Empty or missing dates become "", so navigateNext always passes non-null date strings.
		if (StringUtils.isEmpty(startDate)) {
			startDate = "";
		}
		if (StringUtils.isEmpty(endDate)) {
			endDate = "";
		}

		stationType = intent.getIntExtra("stationType", 1);
		initViews();

		// title根据modeType判断
		if ("6".equals(modelType)) {
			// Type "6" is shown with the route title and then treated as "1" by every later check.
			modelType = "1";
			titleView.setText(R.string.inspect_route);
		} 
		else if("1".equals(modelType)){
			titleView.setText(R.string.inspect_route);
		} 
		else if ("2".equals(modelType)) {
			titleView.setText(R.string.inspect_status_evaluate);
		} else if ("3".equals(modelType)) {
			titleView.setText(R.string.inspection_maintenance);
		} 
		else if ("4".equals(modelType)) {
			titleView.setText(R.string.inspection_environment);
		} 
		else if ("5".equals(modelType)) {
			titleView.setText(R.string.hardware_manual);
		}

		this.loadingHelper = this.loadingHelper.create(this);
		this.loadingHelper.setMode(-2);
		// Types 4 and 5 skip the list entirely and forward the same context to the detail screen,
		// and this activity finishes.
		if ("4".equals(modelType) || "5".equals(modelType)) {
			Intent i = new Intent(this, RouteScheduleDetailActivity.class);
			i.putExtra("taskId", taskId);
			i.putExtra("equId", equId);
			i.putExtra("inType", inType);
			i.putExtra("inTypeStr", inTypeStr);
			i.putExtra("modelType", modelType);
			i.putExtra("companyId", companyId);
			i.putExtra("day", day);
			i.putExtra("fromType", fromType);
			this.startActivity(i);
			finish();
		} else {
			// All other types load their data on a separate thread instead of in onCreate.
			new RouteDataLoadThread(this).start();
		}
		this.initListeners();

		LinearLayout backLayout = (LinearLayout) this.findViewById(R.id.backLayout);
		backLayout.setOnClickListener(new RouteRefreshClickListener(this));

	}
}
