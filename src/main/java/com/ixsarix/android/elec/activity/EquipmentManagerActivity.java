/*
 * Lists the equipment of one substation in a PullDownListView that supports pull-to-refresh and
 * paging through RefreshListener. onCreate finds views before readIntent, because readIntent
 * writes into the title text and buttons. It then loads the login, creates a LoadingHelper in mode
 * -2 and starts EquipmentManagerLoadThread. loadEquipments fetches the page given by pageSize and
 * pageIndex and leaves resultCode, remark and totalCount in fields, which updatePagination reads
 * to decide whether "load more" is offered. A type picked on another screen (result 52/53) filters
 * equList locally, without a new request.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.EquInfoAdapter;
import com.ixsarix.android.elec.api.EquipmentApi;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.LoadingHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.EquInfo;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.widget.PullDownListView;
import com.ixsarix.android.elec.widget.RefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 设备管理页面
 */
public class EquipmentManagerActivity extends Activity implements RefreshListener {
	public String typeCode;

	public String code;
	private RelativeLayout emptyLayout;

	PullDownListView pullDownList;

	LoadingHelper loader;
	/**
	 * 标题栏添加按钮
	 */
	private Button addButton;

	private TextView titleView;

	Handler loadHandler = new EquipmentManagerDataHandler(this);

	public String recordType;
	public String siteType;
	public String intType;
	/**
	 * 重写标题栏
	 */
	private LinearLayout backLayout;
	private ImageButton filterButton;
	private TextView titleText;
	private ImageView emptyImage;
	private LoginInfo loginInfo;

	public ListView equListView;
	// 存储选定子站的所有设备
	List<EquInfo> equList = new ArrayList<EquInfo>();

	public EquInfoAdapter equAdapter;

	public Handler delayHandler = new Handler();

	// 存储该子站的名称
	public String subName;

	String remark;

	public String cpId;
	public String siteId;
	public String subId;
	public String codeVal;

	int pageSize = 10;

	int pageIndex = 1;

	int totalCount = 0;

	Integer resultCode = null;

	/**
	 * 筛选按类型选定的类型
	 */
	private List<EquInfo> filterByType(String input) {
		List<EquInfo> tempList = new ArrayList<EquInfo>();
		for (int i = 0; i < equList.size(); i++) {
			EquInfo equInfo = equList.get(i);
			if (null != input && input.equals(equInfo.getType())) {
				tempList.add(equInfo);
			}
		}
		return tempList;
	}

	/* 获取点击的子站的Id */
	private void readIntent() {
		typeCode = getIntent().getStringExtra("typeCode");// 获取父界面子站类型码
		code = getIntent().getStringExtra("code");
		recordType = getIntent().getStringExtra("record");
		siteType = getIntent().getStringExtra("siteType");
		intType = getIntent().getStringExtra("intType");
		subName = getIntent().getStringExtra("subName");
		cpId = getIntent().getStringExtra("cpId");
		siteId = getIntent().getStringExtra("siteId");
		subId = getIntent().getStringExtra("subId");
		codeVal = getIntent().getStringExtra("codeVal");
		// When no codeVal is passed, the title keeps its layout text.
		if (!StringUtils.isEmpty(codeVal)) {
			titleText.setText(codeVal);
		}
		// 判断添加按钮是否显示
		if ("1".equals(siteType)) {
			addButton.setBackgroundResource(R.drawable.bt_addequipment_bg);
			addButton.setVisibility(View.VISIBLE);
		}
		// 判断类型绑定按钮
		if ("2".equals(siteType) && "1".equals(intType)) {
			filterButton.setVisibility(View.GONE);
		} else {
			filterButton.setBackgroundResource(R.drawable.bt_filter_bg);
			filterButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		// 重写标题栏
		backLayout = (LinearLayout) findViewById(R.id.iv_custom_title_left);
		titleView = (TextView) findViewById(R.id.tv_custom_title_middle);
		titleView.setText("设备管理");

		pullDownList = (PullDownListView) findViewById(R.id.ic_lv);
		pullDownList.setRefreshListioner(this);
		equListView = pullDownList.listView;

		emptyLayout = (RelativeLayout) findViewById(R.id.ic_layout);
		titleText = (TextView) findViewById(R.id.tv_item_switch2_name);
		emptyImage = (ImageView) findViewById(R.id.iv_ic_noscan);

		addButton = (Button) findViewById(R.id.tb_add_equipment);
		filterButton = (ImageButton) findViewById(R.id.tb_choose_filter);
	}

	/**
	 * 绑定事件
	 */
	private void bindListeners() {
		backLayout.setOnClickListener(new EquipmentManagerBackClickListener(this));
		// 按类型点击
		emptyLayout.setOnClickListener(new EquipmentManagerInspectClickListener(this));
		addButton.setOnClickListener(new EquipmentManagerOutageClickListener(this));
		filterButton.setOnClickListener(new EquipmentManagerScanClickListener(this));
	}

	/**
	 * 加载完数据后刷新底部 显示加载更多
	 */
	final void updatePagination() {
		// Unboxes resultCode, so this must run after loadEquipments has assigned it.
		if (resultCode != 1) { // 加载失败
			pullDownList.setMore(false);
		} else { // 加载成功
			pullDownList.setMore(true);
		}
		// Compares the total against one page: with a total of 7 and pageSize 10, no more is
		// offered even on success, while a total of 25 keeps it on.
		if (totalCount <= pageSize) {
			pullDownList.setMore(false);
		}
	}

	/**
	 * 加载数据
	 */
	final List<EquInfo> loadEquipments() {
		// Stays null when the request fails; when totalCount is absent, the previous total is
		// kept.
		List<EquInfo> list = null;
		try {
			Map<String, Object> backMap = EquipmentApi.queryEquipmentList(typeCode, cpId, siteId,
					subId, pageSize, pageIndex, loginInfo);
			list = (List<EquInfo>) backMap.get("infoList");
			remark = backMap.get("remark").toString();
			resultCode = Integer.valueOf(backMap.get("result").toString());
			if (backMap.get("totalCount") != null) {
				totalCount = Integer.parseInt(backMap.get("totalCount").toString());
			}
		} catch (HttpHostConnectException e) {
			resultCode = -10;
			e.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			e.printStackTrace();
		}
		return list;
	}

	@Override
	public void onRefresh() {
		// Refresh and load-more run their tasks 1500 ms later on the main thread's handler.
		delayHandler.postDelayed(new EquipmentManagerRefreshTask(this), 1500);
	}

	@Override
	public void onLoadMore() {
		delayHandler.postDelayed(new EquipmentManagerLoadMoreTask(this), 1500);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The resultCode parameter here shadows the field of the same name. An empty typeCode
		// still updates the title but keeps the current adapter.
		if (requestCode == 52 && resultCode == 53) {
			String codeStr = data.getStringExtra("codeVal");
			titleText.setText(codeStr);
			typeCode = data.getStringExtra("typeCode");
			// 判断选择的编号是否为空
			if (!StringUtils.isEmpty(typeCode)) {
				equAdapter = new EquInfoAdapter(filterByType(typeCode),
						EquipmentManagerActivity.this, R.layout.equipment_manager_row_item);
				equListView.setAdapter(equAdapter);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.equipment_manager_layout);
		ActivityHelper.register(this);
		initViews();
		bindListeners();
		// Must follow initViews, since it uses titleText, addButton and filterButton.
		readIntent();
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);
		// A local variable with the field's name is created and then assigned to the field.
		LoadingHelper loader = LoadingHelper.create(this);
		this.loader = loader;
		this.loader.setMode(-2);
		// The login is read before the thread starts.
		new EquipmentManagerLoadThread(this).start();
	}
}
