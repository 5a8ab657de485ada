/*
 * Home screen for route inspection: a pull-down, paged list of route tasks, plus a route button
 * and three menu entries that each open another screen. onCreate reads inType, the dates and
 * stationType from the intent, binds views and listeners, loads the saved login, starts
 * RouteManageIndexLoadThread and attaches the guide overlay. fetchTasks fills result, remark and
 * totalCount from InspectionApi.loadRouteTasks, and updateLoadMore turns them into the list's
 * load-more state. Back goes to FragmentMainActivity, and onResume/onPause report page views to
 * MobclickAgent.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.RouteTaskAdapter;
import com.ixsarix.android.elec.api.InspectionApi;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.ActivityStatistics;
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

import com.umeng.analytics.MobclickAgent;

public class RouteManageIndexActivity extends Activity implements
		RefreshListener {
	public RouteTaskAdapter adapter;
	String remark;
	PullDownListView pullDownListView;
	ListView listView;
	LoadingHelper commonAd;
	
	private LoginInfo loginInfo;
	
	// 头部布局
	private TextView titleView;
	private LinearLayout topLayout;
	
	// 内容布局
	private Button routeButton;
	private LinearLayout menuLayout1;
	private LinearLayout menuLayout2;
	private LinearLayout menuLayout3;
	
	// 巡检类型 
	int inType;
	
	String startDateStr;
	String endDateStr;
	
	// 巡检任务数据
	List<RouteTaskInfo> taskList = new ArrayList<RouteTaskInfo>();
	
	public Handler delayHandler = new Handler();
	
	// 巡检 分页数据
	int pageSize = 10;
	int pageIndex = 1;
	int totalCount = 0;

	private int defaultCode = 999;
	/**
	 * Parsed from the reply's "result" entry on success, set to -10 on a refused connection and
	 * 500 otherwise. It is null only before the first fetch.
	 */
	Integer result = null;
	
	private String subName;
	
	int stationType = 1;
	
	private void bindViews() {
		topLayout = (LinearLayout) findViewById(R.id.topLayout);
		titleView = (TextView) findViewById(R.id.titlePanel_Title);
		titleView.setText(R.string.station_room_title);
		
		pullDownListView = (PullDownListView) findViewById(R.id.mypollinglistviewonitem);
		pullDownListView.setRefreshListioner(this);
		routeButton = (Button) findViewById(R.id.GoToRoutemanage);
		
		menuLayout1 = (LinearLayout) findViewById(R.id.protectpoll);
		menuLayout2 = (LinearLayout) findViewById(R.id.gotocompany);
		menuLayout3 = (LinearLayout) findViewById(R.id.stationpoll);
		
		listView = pullDownListView.listView;
	}

	/**
	 * 设置监听器
	 * @Title: bindListeners
	 * @Return void
	 */
	private void bindListeners() {
		topLayout.setOnClickListener(new RouteManageIndexActionClickListener(this));
		routeButton.setOnClickListener(new RouteManageIndexRefreshClickListener(this));
		
		menuLayout1.setOnClickListener(new RouteManageIndexBindLeaderClickListener(this));
		menuLayout2.setOnClickListener(new RouteManageIndexCompanyClickListener(this));
		menuLayout3.setOnClickListener(new RouteManageIndexRouteClickListener(this));
	}
	
	/**
	 * 检查gps是否开启
	 * @Title: openGpsSettings
	 * @Return void
	 */
	final void openGpsSettings() {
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
		// Code 2 disables load-more and any other code enables it. A list under 10 tasks then
		// disables it regardless, so 10 tasks with result 1 keep load-more on.
		if (result.intValue() == 2) {
			pullDownListView.setMore(false);
		} else {
			pullDownListView.setMore(true);
		}

		if (taskList != null && taskList.size() < 10) {
			pullDownListView.setMore(false);
		}
	}

	// 查询数据，抽取部分页面内容
	final List<RouteTaskInfo> fetchTasks() {
		List<RouteTaskInfo> routeTask = null;
		try {
			Map<String, Object> resultMap = InspectionApi.loadRouteTasks(
					loginInfo, startDateStr, endDateStr, pageSize, pageIndex,
					String.valueOf(inType), stationType);
			routeTask = (List<RouteTaskInfo>) resultMap.get("taskList");
			remark = resultMap.get("remark").toString();
			// totalCount is read only when result is 1. Other codes leave it at its previous
			// value, while either failure branch resets it to 0. A missing "remark" or "result"
			// entry ends in the 500 branch.
			result = Integer.parseInt(resultMap.get("result").toString());
			if(result == 1)
			totalCount = Integer.parseInt(resultMap.get("totalCnt").toString());
		} catch (HttpHostConnectException e) {
			totalCount = 0;
			result = -10;
			e.printStackTrace();
		} catch (Exception e) {
			totalCount = 0;
			result = 500;
			e.printStackTrace();
		}
		// Returns null when the call fails.
		return routeTask;
	}
	
	final void openFragmentMain() {
		Intent intent = new Intent(RouteManageIndexActivity.this, FragmentMainActivity.class);
		// FragmentMainActivity is opened with string extras, unlike the int inType this screen
		// reads. This screen is finished so it is not left beneath.
		intent.putExtra("inType", "homeFragment");
		intent.putExtra("menuType", "main");
		startActivity(intent);
		finish();
	}

	@Override
	public void onRefresh() {
		// Both refresh and load-more wait 1500 ms on delayHandler before their runnable runs.
		delayHandler.postDelayed(new RouteManageIndexRefreshRunnable(this),
				1500L);
	}

	@Override
	public void onLoadMore() {
		delayHandler.postDelayed(
				new RouteManageIndexLoadMoreRunnable(this),
				1500L);
	}

	/**
	 * Created at field initialisation, so it is bound to the thread that constructs the activity.
	 */
	Handler messageHandler = new RouteManageIndexHandler(this);

	@Override
	public void onBackPressed() {
		openFragmentMain();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_routemanageindex);
		ActivityHelper.addActivity(this);
		
		// inType defaults to 0 and is sent to the API in its string form.
		inType = this.getIntent().getIntExtra("inType", 0);
		startDateStr = this.getIntent().getStringExtra("startDateStr");
		endDateStr = this.getIntent().getStringExtra("endDateStr");
		stationType = this.getIntent().getIntExtra("stationType", 1);
		
		bindViews();
		bindListeners();

		// 加载用户登录信息
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ",this);
		commonAd = LoadingHelper.getInstance(this);
		this.commonAd.setMode(-2);

		new RouteManageIndexLoadThread(this).start();
		
		// 友盟数据统计
		subName = getClass().getName().toString();
		ActivityStatistics.getInstance().attach(this, R.id.guide_view, R.layout.layout_guide, true,subName);
		super.onCreate(savedInstanceState);
	}
	
	
	// 友盟数据统计
	@Override
	protected void onPause() {
		super.onPause();
		// onPageEnd pairs with the onPageStart in onResume under the same page name, and it is
		// reported before onPause.
		MobclickAgent.onPageEnd("RouteManageIndexActivity");
		MobclickAgent.onPause(this);
	}
	
	
	// 友盟数据统计
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("RouteManageIndexActivity");
		MobclickAgent.onResume(this);
	}

}
