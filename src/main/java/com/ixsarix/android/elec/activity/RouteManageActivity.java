/*
 * Lists route inspection tasks page by page in a pull-down list. onCreate reads the date range,
 * inType and stationType from the intent, binds views, loads the saved login, then starts
 * RouteManageLoadThread. Refresh and load-more gestures post runnables through delayHandler, and
 * messageHandler receives the results. fetchTasks calls InspectionApi.loadRouteTasks with the
 * current pageSize and pageIndex, and updateLoadMore turns result and the list size into the
 * list's load-more state. Pressing back returns to SubstationRoomPollingActivity.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.RouteTaskAdapter;
import com.ixsarix.android.elec.api.InspectionApi;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.LoadingHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.ToastUtils;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.RouteTaskInfo;
import com.ixsarix.android.elec.widget.PullDownListView;
import com.ixsarix.android.elec.widget.RefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

public class RouteManageActivity extends Activity implements RefreshListener{
	public RouteTaskAdapter adapter;
	String remark;
	
	public ProgressDialog progressDialog;
	PullDownListView pullDownListView;
	ListView listView;
	LoadingHelper commonAd;
	
	private LoginInfo loginInfo;
	
	private TextView titleView;
	private LinearLayout topLayout;
	private ImageButton homeButton;
	private Button saveButton;
	
	// 页面跳转的标识 
	int inType;
	/**
	 * Read from the "fromType" extra (default 1) and passed unchanged to
	 * SubstationRoomPollingActivity on back.
	 */
	public int fromType;
	
	String startDateStr;
	String endDateStr;
	
	List<RouteTaskInfo> taskList = new ArrayList<RouteTaskInfo>();
	
	public Handler delayHandler = new Handler();
	
	// 巡检 分页数据
	int pageSize = 10;
	/**
	 * Paging starts at index 1. pageSize stays at 10, the same 10 that updateLoadMore compares the
	 * list size against.
	 */
	int pageIndex = 1;
	int totalCount = 0;
	
	private int defaultCode = 999; 
	/**
	 * Null until set. fetchTasks writes -10 on a refused connection and 500 on other failures.
	 * updateLoadMore unboxes it, so it must be assigned before that call.
	 */
	Integer result = null;
	
	int stationType = 1;
	
	private void bindViews() {
		topLayout = (LinearLayout) findViewById(R.id.topLayout);
		titleView = (TextView)findViewById(R.id.titlePanel_Title);
		titleView.setText(R.string.station_room_title);
		pullDownListView = (PullDownListView) findViewById(R.id.mypollinglistviewonitem);
		pullDownListView.setRefreshListioner(this);
		homeButton = (ImageButton)findViewById(R.id.titlePanel_OnlyImg_Search);
		saveButton = (Button)findViewById(R.id.titlePanel_img_Save);
		
		listView = pullDownListView.listView;
		
		// The two title-bar buttons get their backgrounds and become visible only when inType is
		// 1.
		if(inType == 1) {
			homeButton.setBackgroundResource(R.drawable.btn_right_saoyisao_normal);
			homeButton.setVisibility(View.VISIBLE);
			saveButton.setBackgroundResource(R.drawable.btn_right_spe_normal);
			saveButton.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 设置监听器
	 *@Title: bindListeners 
	 *@Return void
	 */
	private void bindListeners() {
		topLayout.setOnClickListener(new RouteManageNextClickListener(this));
		homeButton.setOnClickListener(new RouteManageRefreshClickListener(this));
		saveButton.setOnClickListener(new RouteManageSearchClickListener(this));
	}
	
	/**
	 * 检查gps是否开启
	 *@Title: openGpsSettings 
	 *@Return void
	 */
	final void openGpsSettings(){
		LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);  
		// 判断GPS是否正常启动  
		if (locationManager
				.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
			ToastUtils.show(this, "GPS\u5df2\u7ecf\u5f00\u542f");
		} else {
			startActivity(new Intent(
					Settings.ACTION_LOCATION_SOURCE_SETTINGS));   
		}
	}
	
	final void updateLoadMore() {
		// Result code 2 turns load-more off and any other code turns it on. A list with fewer than
		// 10 tasks then turns it off anyway, so 7 tasks with result 1 end with no load-more.
		if(result.intValue() == 2) {
			pullDownListView.setMore(false);
		} else {
			pullDownListView.setMore(true);
		}
		
		if(taskList != null && taskList.size() < 10) {
			pullDownListView.setMore(false);
		}
	}

	// 查询数据，抽取部分页面内容
	final List<RouteTaskInfo> fetchTasks() {
		List<RouteTaskInfo> routeTask = null;
		try {
			 // inType goes to the API as a string and stationType as an int.
			 Map<String,Object> resultMap = InspectionApi.loadRouteTasks(loginInfo, startDateStr, endDateStr, pageSize, pageIndex, String.valueOf(inType), stationType);
			 routeTask = (List<RouteTaskInfo>)resultMap.get("taskList");
			 remark = resultMap.get("remark").toString();
			 
			// totalCount comes from "totalCnt". A missing "remark" or "totalCnt" entry, or a count
			// that is not numeric, ends in the 500 branch, and on any failure null is returned.
			totalCount = Integer.parseInt(resultMap.get("totalCnt").toString());
			
		} catch (HttpHostConnectException e) {
			result = -10;
			e.printStackTrace();
		} catch(Exception e) {
			result = 500;
			e.printStackTrace();
		}
		return routeTask;
	}

	@Override
	public void onRefresh() {
		// Both gestures wait 1500 ms on delayHandler before their runnable runs.
		delayHandler.postDelayed(
				new RouteManageRefreshRunnable(this), 
				1500L);
	}

	@Override
	public void onLoadMore() {
		delayHandler.postDelayed(
				new RouteManageLoadMoreRunnable(this), 
				1500L);
	}
	
	/**
	 * Created at field initialisation, so it is bound to the thread that constructs the activity.
	 */
	Handler messageHandler = new RouteManageHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_hostpollingmanage);
		ActivityHelper.addActivity(this);
		
		// The dates come from the "startDateStr" and "endDateStr" extras and may be null.
		fromType = this.getIntent().getIntExtra("fromType", 1);
		inType = this.getIntent().getIntExtra("inType", 0);
		startDateStr = this.getIntent().getStringExtra("startDateStr");
		endDateStr = this.getIntent().getStringExtra("endDateStr");
		stationType = this.getIntent().getIntExtra("stationType", 1);
		
		bindViews();
		bindListeners();
		
		// 加载用户登录信息
		loginInfo = (LoginInfo)PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);
		commonAd = LoadingHelper.getInstance(this);
		this.commonAd.setMode(-2);
		
		// Starts only after loginInfo and the views are ready.
		new RouteManageLoadThread(this).start();
		
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	 // Only the first back event (repeat count 0) navigates. It opens the parent list with inType
	 // 1 and empty date strings, finishes this screen, and still passes the event on to super.
	 if (keyCode == KeyEvent.KEYCODE_BACK
	   && event.getRepeatCount() == 0) {
		 Intent intent = new Intent(RouteManageActivity.this,
				 SubstationRoomPollingActivity.class);
		 
		 intent.putExtra("inType", 1);
		 intent.putExtra("startDateStr", "");
		 intent.putExtra("endDateStr", "");
		 intent.putExtra("fromType", fromType);
		 intent.putExtra("stationType", stationType);
		 startActivity(intent);
		 finish();
	 }
	 return super.onKeyDown(keyCode, event);
	}
	
}
