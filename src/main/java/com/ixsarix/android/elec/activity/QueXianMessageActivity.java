/*
 * Shows a paged, pull-to-refresh list of defect records for one tower and content item, and opens
 * a form to add a new record. onCreate reads the intent extras and views, loads the login,
 * attaches the adapter and sends the first asynchronous page request; responses go to
 * QueXianResponseHandler, which is built with this activity. Requests are tagged 1 for the first
 * load, 2 for a refresh and 3 for loading more. parseItemListResult fetches the check items that
 * the add form receives, and QueXianLoadThread starts behind a loading mask.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.BugInfoAdapter;
import com.ixsarix.android.elec.api.BugTowerApi;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.LoadingHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.BugInfo;
import com.ixsarix.android.elec.domain.CheckItem;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.widget.PullDownListView;
import com.ixsarix.android.elec.widget.RefreshListener;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 缺陷信息
 */
public class QueXianMessageActivity extends Activity implements View.OnClickListener, RefreshListener {

	private LinearLayout backLayout;
	private TextView titleText;
	PullDownListView pullDownListView;
	ListView listView;

	/** 缺陷信息的适配器 */
	public BugInfoAdapter adapter;
	/** 缺陷列表数据 */
	public List<BugInfo> bugInfoList = new ArrayList<BugInfo>();
	/** 登录信息 */
	public LoginInfo loginInfo;
	/**
	 * Page size and 1-based page counter sent with each request; onRefresh resets pageNo to 1 and
	 * onLoadMore adds one.
	 */
	private int pageSize = 10;
	private int pageNo = 1;
	String contentId;
	String lineIds;
	String resultMessage;
	private TextView addButton;
	private List<CheckItem> checkItems;
	String towerId;
	String lineNames;

	/** 请求结果 */
	public Integer resultCode = null;
	/** UI更新的Handler */
	Handler uiHandler = new QueXianMessageHandler(this);
	/** 总记录数 */
	int totalCount = 0;
	/** 最大记录数 */
	private int maxCount = 999;
	/** 异步请求的handler */
	private final TextHttpResponseHandler responseHandler = new QueXianResponseHandler(this);
	/** 业务操作前的蒙版 */
	public LoadingHelper sessionHelper;
	public Handler handler = new Handler();
	String type;

	/**
	 * 异步请求--缺陷列表
	 */
	private void requestBugList(String TAG) {
		// Sets the tag on the single shared response handler, then requests page pageNo of
		// pageSize records for contentId and towerId.
		responseHandler.setTag(TAG);
		BugTowerApi.requestBugList(contentId, towerId, loginInfo, pageSize, pageNo, responseHandler);
	}

	private void setupAdapter() {
		adapter = new BugInfoAdapter(bugInfoList, this, R.layout.list_item_bug_info, contentId, towerId, lineIds, lineNames, type);
		listView.setAdapter(adapter);
	}

	/**
	 * 初始化视图组件
	 */
	private void readIntentData() {
		// Besides reading the extras it looks up the views, so it has to run after setContentView.
		towerId = getIntent().getStringExtra("towerId");
		contentId = getIntent().getStringExtra("contentId");
		lineNames = getIntent().getStringExtra("lineNames");
		lineIds = getIntent().getStringExtra("lineIds");

		type = getIntent().getStringExtra("type");

		addButton = (TextView) findViewById(R.id.addButton);
		addButton.setText("新建");
		// The add button is made visible only when type is present and not "1"; otherwise the
		// layout's visibility is kept.
		if (!StringUtils.isEmpty(type) && !type.equals("1")) {
			addButton.setVisibility(View.VISIBLE);
		}
		titleText = (TextView) findViewById(R.id.titleText);
		backLayout = (LinearLayout) findViewById(R.id.backLayout);

		pullDownListView = (PullDownListView) findViewById(R.id.pulllayout);
		pullDownListView.setRefreshListioner(this);
		listView = pullDownListView.listView;
	}

	/**
	 * 绑定事件
	 */
	private void bindClickListeners() {
		backLayout.setOnClickListener(this);
		addButton.setOnClickListener(this);
	}

	/**
	 * 设置title文本框
	 */
	private void setTitleText() {
		titleText.setText("缺陷信息");
	}

	/**
	 * 请求缺陷填写的初始化信息
	 */
	final void parseItemListResult() {
		try {
			Map<String, Object> responseMap = BugTowerApi.fetchBugInitData(this.loginInfo);
			// result goes through String.valueOf before parsing, so a numeric or text value both
			// work; checkItems is replaced only when result is 1.
			resultCode = Integer.parseInt(String.valueOf(responseMap.get("result")));
			if (1 == resultCode.intValue()) {

				checkItems = (List<CheckItem>) responseMap.get("itemList");
			}

		} catch (HttpHostConnectException e) {
			resultCode = -10;
			e.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			e.printStackTrace();
		}
	}

	/**
	 * 更新加载的状态
	 */
	final void updateLoadMoreState() {
		// resultCode must already be set, because unboxing a null Integer throws. Loading more is
		// on only when the result is 1 and totalCount is larger than pageSize; for example, 8
		// records with a page of 10 turns it off.
		if (resultCode.intValue() != 1) {
			pullDownListView.setMore(false);
		} else {
			pullDownListView.setMore(true);
		}
		if (totalCount <= pageSize) {
			pullDownListView.setMore(false);
		}
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		// A refresh empties the list and starts again from page 1 under tag 2.
		if (bugInfoList != null) {
			bugInfoList.clear();
		}
		pageNo = 1;
		requestBugList("2");
	}

	/**
	 * 加载更多
	 */
	@Override
	public void onLoadMore() {
		// pageNo is increased before the request, so the next page is fetched under tag 3.
		pageNo++;
		requestBugList("3");
	}

	public List<CheckItem> getCheckItems() {
		return checkItems;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Request 56 is the add form started in onClick; result 57 from it reloads the list from
		// page 1.
		if (requestCode == 56 && resultCode == 57) {
			onRefresh();
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.backLayout:
			onBackPressed();
			break;

		case R.id.addButton:
			Intent intent = new Intent(this, RecordAddActivity.class);

			intent.putExtra("towerId", towerId);
			intent.putExtra("contentId", contentId);
			intent.putExtra("lineIds", lineIds);
			intent.putExtra("lineNames", lineNames);
			// checkItems is handed to the form as a Serializable list and stays null until
			// parseItemListResult has stored it.
			intent.putExtra("itemList", (Serializable) checkItems);
			startActivityForResult(intent, 56);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setContentView(R.layout.activity_quexian_message);

		ActivityHelper.addActivity(this);

		readIntentData();

		bindClickListeners();

		setTitleText();

		// 获取当前登录用户信息
		loginInfo = (LoginInfo) PrefsManager.readObject("LOGININFO_OBJ", this);

		sessionHelper = LoadingHelper.getInstance(this);

		setupAdapter();

		// The adapter is attached and loginInfo read before this first request, since
		// requestBugList sends the login.
		requestBugList("1");

		sessionHelper.show(-2);

		// The loading mask is shown, then QueXianLoadThread starts with this activity.
		QueXianLoadThread loadThread = new QueXianLoadThread(this);
		loadThread.start();

	}

}
