/*
 * Shows one tower in two tabs: an info tab, loaded by TowerRefreshThread at start and by
 * TowerReloadThread on each tab click, and a bug tab listing paged records from
 * BugTowerApi.requestBugList. Tower, content, line and type identifiers arrive as intent extras
 * and are passed to both the list request and BugListAdapter. All list requests share one
 * TextHttpResponseHandler whose tag gives the reason for the request: "1" for a tab click, "2" for
 * pull-to-refresh and "3" for load-more. pageIndex and bugInfoList carry paging state between
 * requests, and both are reset before a fresh first page.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.BugListAdapter;
import com.ixsarix.android.elec.api.BugTowerApi;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.ToastUtils;
import com.ixsarix.android.elec.domain.BizFile;
import com.ixsarix.android.elec.domain.BugInfo;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.widget.PullDownListView;
import com.ixsarix.android.elec.widget.RefreshListener;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

public class TowerActivity extends Activity implements View.OnClickListener, RefreshListener {

	/**
	 * Identifier from the "contentId" extra, sent with both the bug-list request and the
	 * tower-file request and handed to the adapter.
	 */
	String contentId;
	String resultMessage;
	private TextView titleText;
	private LinearLayout backLayout;
	LinearLayout itemRow1,itemRow2,itemRow3,itemRow4,itemRow5,itemRow6;

	private RelativeLayout infoTab;
	private View infoIndicator;
	private TextView infoTabText;

	private RelativeLayout listTab;
	private View listIndicator;
	private TextView listTabText;

	private LinearLayout infoContent;
	private LinearLayout listContent;

	/**
	 * Holds the ToastUtils singleton, fetched in onCreate.
	 */
	com.ixsarix.android.elec.common.ToastUtils appManager;

	PullDownListView pullDownList;
	ListView listView;
	public BugListAdapter adapter;
	String lineIds;
	String lineNames;
	/**
	 * Backing list for the bug adapter; it is cleared before page 1 is loaded again but not on
	 * load-more, so rows from earlier pages stay in it.
	 */
	List<BugInfo> bugInfoList = new ArrayList<BugInfo>();
	List<BizFile> bizFileList = new ArrayList<BizFile>();

	ImageView icon1,icon2,icon3,icon4,icon5,icon6,icon7,icon8,icon9,icon10;

	ProgressDialog progressDialog ;

	private LoginInfo loginInfo;

	public Handler handler = new Handler();

	/** The page size. */
	private int pageSize = 10;

	/** The page index. */
	private int pageIndex = 1;

	/** The result count. */
	int totalCount = 0;

	/** The max count. */
	private int maxCount = 999;
	/**
	 * Unboxed in updateMore, so a request outcome must be stored here before that runs;
	 * fetchBizFiles stores -10 for a refused connection and 500 for any other failure.
	 */
	Integer resultCode = null;

	String towerId;
	String itemType;

	/**
	 * The tag is set on the shared handler before the asynchronous request for page pageIndex of
	 * size pageSize is issued, so the response is handled under the caller's reason.
	 */
	private void loadData(String method) {
		responseHandler.setTag(method);
		BugTowerApi.requestBugList(contentId, towerId, loginInfo, pageSize, pageIndex, responseHandler);//请求异常缺陷
	}

	/** 界面消息处理 */
	Handler uiHandler = new TowerActivityHandler(this);

	private ViewStub emptyStub;


	/**
	 * Inits the views.
	 */
	private void initViews() {
		// Missing extras come back as null and are passed on unchanged to the adapter and to
		// BugTowerApi.
		itemType = getIntent().getStringExtra("type");
		towerId = getIntent().getStringExtra("towerId");
		contentId = getIntent().getStringExtra("contentId");
		lineIds = getIntent().getStringExtra("lineIds");
		lineNames = getIntent().getStringExtra("lineNames");

		/** 空数据 */
		this.emptyStub = (ViewStub) this.findViewById(R.id.viewstub_empty);
		titleText = (TextView) findViewById(R.id.titlebar_text);
		backLayout = (LinearLayout) findViewById(R.id.titlebar_back);

		infoTab = (RelativeLayout) findViewById(R.id.TowerInfo);
		listTab = (RelativeLayout) findViewById(R.id.BugList);

		infoIndicator = findViewById(R.id.dobytab_infoIndicator);
		listIndicator = findViewById(R.id.dobytab_listIndicator);

		infoTabText = (TextView) findViewById(R.id.dobytab_infoText);
		listTabText = (TextView) findViewById(R.id.dobytab_listText);

		infoContent = (LinearLayout) findViewById(R.id.TowerInfoContent);
		listContent = (LinearLayout) findViewById(R.id.totalBuginfo);


		pullDownList = (PullDownListView) findViewById(R.id.buglist);
		// Makes this activity receive the widget's refresh and load-more callbacks; the adapter
		// goes on the widget's inner ListView.
		pullDownList.setRefreshListioner(this);
		listView = pullDownList.listView;

		icon1 = (ImageView) findViewById(R.id.icon_1);
		icon2 = (ImageView) findViewById(R.id.icon_2);
		icon3 = (ImageView) findViewById(R.id.icon_3);
		icon4 = (ImageView) findViewById(R.id.icon_4);
		icon5 = (ImageView) findViewById(R.id.icon_5);
		icon6 = (ImageView) findViewById(R.id.icon_6);
		icon7 = (ImageView) findViewById(R.id.icon_7);
		icon8 = (ImageView) findViewById(R.id.icon_8);
		icon9 = (ImageView) findViewById(R.id.icon_9);
		icon10 = (ImageView) findViewById(R.id.icon_10);

		itemRow1 = (LinearLayout) findViewById(R.id.itemRow1);
		itemRow2 = (LinearLayout) findViewById(R.id.itemRow2);
		itemRow3 = (LinearLayout) findViewById(R.id.itemRow3);
		itemRow4 = (LinearLayout) findViewById(R.id.itemRow4);
		itemRow5 = (LinearLayout) findViewById(R.id.itemRow5);
		itemRow6 = (LinearLayout) findViewById(R.id.itemRow6);

	}

	/**
	 * Bind listeners.
	 */
	private void bindListeners() {
		backLayout.setOnClickListener(this);
		infoTab.setOnClickListener(this);
		listTab.setOnClickListener(this);
	}

	/**
	 * Sets the title.
	 */
	private void setTitle() {

		titleText.setText("杆塔信息");

	}

	/**
	 * Inits the adapter.
	 */
	private void initAdapter() {
		// A new adapter is built on each bug-tab click, always over the same bugInfoList instance,
		// so clearing that list also empties the adapter's data.
		adapter = new BugListAdapter(bugInfoList, this, R.layout.itemListBugList,contentId,towerId,lineIds,lineNames,itemType);
		listView.setAdapter(adapter);
	}

	/**
	 * Shows the info tab.
	 */
	public void showInfoTab() {
		infoContent.setVisibility(View.VISIBLE);
		listContent.setVisibility(View.GONE);
		infoIndicator.setVisibility(View.VISIBLE);
		listIndicator.setVisibility(View.GONE);
		infoTabText.setTextColor(Color.parseColor("#535353"));
		listTabText.setTextColor(Color.parseColor("#ff781b"));
	}

	/**
	 * Hide tabs.
	 */
	private void hideTabs() {

		// Turns both tabs off and grey, so each click branch only has to switch on the selected
		// tab.
		infoContent.setVisibility(View.GONE);
		listContent.setVisibility(View.GONE);

		infoIndicator.setVisibility(View.GONE);
		listIndicator.setVisibility(View.GONE);

		infoTabText.setTextColor(Color.parseColor("#535353"));
		listTabText.setTextColor(Color.parseColor("#535353"));
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();
		switch (id) {

			// The title-bar back control behaves like the system back button.
			case R.id.titlebar_back:
				onBackPressed();
				break;
			case R.id.TowerInfo:
				hideTabs();
				infoContent.setVisibility(View.VISIBLE);
				listContent.setVisibility(View.GONE);
				infoIndicator.setVisibility(View.VISIBLE);
				infoTabText.setTextColor(Color.parseColor("#ff781b"));
				// The indeterminate dialog is shown before the reload thread starts and is not
				// dismissed in this method.
				progressDialog = ProgressDialog.show(TowerActivity.this, "",
						getResources().getString(R.string.loading), true);
				new TowerReloadThread(this).start();
				break;
			case R.id.BugList:
				hideTabs();
				listContent.setVisibility(View.VISIBLE);
				infoContent.setVisibility(View.GONE);
				listIndicator.setVisibility(View.VISIBLE);
				listTabText.setTextColor(Color.parseColor("#ff781b"));
				// Clearing the list and resetting pageIndex make each visit to the bug tab start
				// again from the first page.
				if (bugInfoList != null) {
					bugInfoList.clear();
				}
				pageIndex = 1;
				initAdapter();
				progressDialog = ProgressDialog.show(TowerActivity.this, "",
						getResources().getString(R.string.loading), true);
				loadData("1");
				break;

		}
	}

	/**
	 * Update more.
	 */
	final void updateMore() {

		// Load-more stays on only when the last result code is 1 and totalCount is above pageSize;
		// with pageSize 10, result 1 and totalCount 25 it is enabled, while totalCount 8 disables
		// it whatever the code.
		if (resultCode.intValue() != 1) {

			pullDownList.setMore(false);

		} else {

			pullDownList.setMore(true);

		}

		if (totalCount <= pageSize) {

			pullDownList.setMore(false);

		}

	}

	/**
	 * Fetch biz files.
	 */
	final List<BizFile> fetchBizFiles() {
		// Blocking call that returns the "bizFileList" entry of the response map, or null when the
		// call throws, and records the outcome in resultCode.
		List<BizFile> bizFiles = null;
		try {
			Map<String, Object> response = BugTowerApi.fetchTowerFiles(towerId, contentId, loginInfo);
			bizFiles = (List<BizFile>) response.get("bizFileList");
			// The "result" entry is parsed from its string form, so a value of 1 gives resultCode
			// 1; if the entry is missing, toString throws and the generic catch stores 500.
			resultCode = Integer.valueOf(response.get("result").toString());
		} catch (HttpHostConnectException e1) {
			resultCode = -10;
			e1.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			e.printStackTrace();
		}
		return bizFiles;
	}

	/**
	 * One handler instance serves every bug-list request made by this activity.
	 */
	private final TextHttpResponseHandler responseHandler = new TowerListHandler(
			this);

	@Override
	public void onRefresh() {
		if (bugInfoList != null) {
			bugInfoList.clear();
		}
		this.pageIndex = 1;
		loadData("2");
	}

	@Override
	public void onLoadMore() {
		// Advances one page without clearing, so the next page is requested on top of the rows
		// already held.
		pageIndex += 1;
		loadData("3");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView; Android rejects such requests
		// once content has been set.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE); // hide title bar
		setContentView(R.layout.activity_tower);

		ActivityHelper.addActivity(this);
		appManager = ToastUtils.getInstance();
		initViews();
		showInfoTab();
		bindListeners();
		setTitle();
		// Login info is loaded before the refresh thread starts and before any list request, since
		// every BugTowerApi call is passed it.
		loginInfo=(LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);

		progressDialog = ProgressDialog.show(TowerActivity.this, "",
				getResources().getString(R.string.loading), true);
		new TowerRefreshThread(this).start();
	}
}
