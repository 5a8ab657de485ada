/*
 * Pages through the towers for a project and order, both read from intent extras, using
 * BugTowerApi.requestTowerList with ten rows per page; rows use the itemListTowerListview layout
 * inside the activity_tower_list screen. onCreate binds views and listeners, loads the saved login
 * info, sets the LoadingHelper state, attaches the adapter and asks for page 1. One
 * TowerListViewResponseHandler serves all requests, tagged "1" for the first load, "2" for refresh
 * and "3" for load-more. updatePaging turns load-more on or off from resultCode and resultCount.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.TowerAdapter;
import com.ixsarix.android.elec.api.BugTowerApi;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.LoadingHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.Tower;
import com.ixsarix.android.elec.widget.PullDownListView;
import com.ixsarix.android.elec.widget.RefreshListener;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

public class TowerListViewActivity extends Activity implements RefreshListener {

	/** The title text. */
	private TextView titleText;

	/** The back layout. */
	private LinearLayout backLayout;

	/** The pull down list. */
	PullDownListView pullDownList;
	ListView listView;
	
	LoadingHelper loadingHelper;
	/** The adapter. */
	TowerAdapter towerListAdapter;
	
	private LoginInfo loginInfo;
	String resultMessage;
	private String orderNo;
	private String projectNo;

	public Handler handler = new Handler();
	private int pageSize = 10;

	/** The page index. */
	private int pageIndex = 1;

	/** The result count. */
	int resultCount = 0;

	private int maxCount = 999;
	/**
	 * Must be set by a response before updatePaging unboxes it.
	 */
	Integer resultCode = null;


	/**
	 * Rows shown by the adapter; cleared on refresh but kept on load-more.
	 */
	List<Tower> towers = new ArrayList<Tower>();

	private void loadData(String method) {

		
		// The tag is set on the shared handler first, so the reply is handled under the reason for
		// this request.
		responseHandler.setTag(method);
		
		BugTowerApi.requestTowerList(loginInfo, projectNo, orderNo, pageSize,pageIndex, responseHandler);
	}

	private void initAdapter(){
		// The adapter keeps a reference to the towers list, so clearing or filling that list is
		// what changes the rows.
		this.towerListAdapter = new TowerAdapter(towers,this, R.layout.itemListTowerListview);
		this.listView.setAdapter(this.towerListAdapter);
	}
	
	private void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.titlebar_back);
		titleText = (TextView) findViewById(R.id.titlebar_text);
		titleText.setText(R.string.tower_no);
		pullDownList = (PullDownListView) findViewById(R.id.tower_listview);
		pullDownList.setRefreshListioner(this);
		listView = pullDownList.listView;
	}

	/**
	 * Bind listeners.
	 */
	private void bindListeners() {

		backLayout.setOnClickListener(new TowerListViewBackClickListener(
				this));
		listView.setOnItemClickListener(new TowerListViewItemClickListener(this));
	}

	/**
	 * Update paging.
	 */
	final void updatePaging() {

		// With pageSize 10, result code 1 and resultCount 30 leave load-more on; any other code,
		// or resultCount 10 or less, turns it off.
		if (resultCode.intValue() != 1) {

			pullDownList.setMore(false);

		} else {

			pullDownList.setMore(true);

		}

		if (resultCount <= pageSize) {

			pullDownList.setMore(false);

		}

	}

	/**
	 * The responseHandler.
	 */
	private final TextHttpResponseHandler responseHandler = new TowerListViewResponseHandler(this);

	private Handler uiHandler = new TowerListViewHandler(this);


	@Override
	public void onRefresh() {

		// Refresh restarts paging from page 1 on an empty list.
		if (towers != null) {
			towers.clear();
		}
		this.pageIndex = 1;
	
		loadData("2");
	
	}

	@Override
	public void onLoadMore() {

		// Requests the next page while keeping the rows already loaded.
		pageIndex += 1;

		loadData("3");
		

	}




	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // hide title bar
		setContentView(R.layout.activity_tower_list);
		ActivityHelper.addActivity(this);

		Intent intentOne =getIntent();
		orderNo =intentOne.getStringExtra("orderNo");
		projectNo =intentOne.getStringExtra("projectNo");
		

		initViews();
		bindListeners();
		
		/** 获取登录信息 */
		loginInfo= (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);
		
		/** 新建加载菊花操作 */
		loadingHelper = LoadingHelper.getInstance(this);
		loadingHelper.setState(-2);

		// The adapter is attached before the first request, so page 1 is shown through the towers
		// list it wraps.
		initAdapter();
		loadData("1");


	}
}
