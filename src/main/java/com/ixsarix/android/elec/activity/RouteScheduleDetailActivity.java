/*
 * Shows the inspection items of one equipment model and checks the values entered against them.
 * onCreate reads the intent extras, binds the views and sets the title, then starts
 * RouteDetailLoadThread. loadModel fetches the model into equModel and itemList, and showItemList
 * binds itemList through EquModelAdapter. validateRange checks one entered value by its data type
 * code and clears the shared valid flag on any error. onActivityResult writes a time value that
 * was picked elsewhere back into one row's edit field.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.EquModelAdapter;
import com.ixsarix.android.elec.api.InspectionApi;
import com.ixsarix.android.elec.common.ListHeightUtil;
import com.ixsarix.android.elec.common.LoadingHelper;
import com.ixsarix.android.elec.common.Logger;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.EquModel;
import com.ixsarix.android.elec.domain.EquModelItem;
import com.ixsarix.android.elec.domain.EquipmentInfo;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.widget.HeighListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 巡检路线详情页
 */
public class RouteScheduleDetailActivity extends Activity {

	private LinearLayout backLayout;// 返回键
	private TextView titleView;// 页面标题
	private Button submitButton;// 提交按钮

	HeighListView itemListView;// 具体项列表

	private LinearLayout contentLayout;

	ProgressDialog progressDialog;

	List<EquModelItem> itemList;

	String taskId;
	private String equId;
	private String modelType;
	private String companyId;
	String day;

	private int inType;

	EquModel equModel;

	ScrollView scrollView;
	
	LoadingHelper loadingHelper;

	 String position;
	
	String inTypeStr;

	/**
	 * Stays null unless loadModel fails: -10 when the host connection is refused, 500 for any
	 * other exception.
	 */
	Integer errorCode = null;
	
	public int fromType;

	// 巡检数据是否合法
	boolean valid = true;

	private Logger logger = Logger.getLogger(RouteScheduleDetailActivity.class);

	Handler uiHandler = new Handler();


	/**
	 * 加载巡检模型
	 */
	final void loadModel() {
		// Replaces itemList with an empty list first, so a failed request or a null model leaves
		// an empty list rather than stale items.
		Map<String, Object> map = null;
		try {
			itemList = new ArrayList<EquModelItem>();
			LoginInfo loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ",this);

			EquipmentInfo equipmentInfo = new EquipmentInfo();
			equipmentInfo.setTaskId(taskId);
			// equId is parsed only when it is non-empty. A non-numeric value throws a
			// NumberFormatException, which the generic catch records as 500.
			if (!StringUtils.isEmpty(equId)) {
				equipmentInfo.setEquipmentId(Long.parseLong(equId));
			}
			equipmentInfo.setModelType(modelType);
			map = InspectionApi.loadEquipmentModels(loginInfo, equipmentInfo);
			equModel = (EquModel) map.get("model");
			if (equModel != null) {
				itemList = equModel.getItemList();
			}
		} catch (HttpHostConnectException e) {
			this.errorCode = -10;

			e.printStackTrace();
		} catch (Exception e) {
			this.errorCode = 500;

			e.printStackTrace();
		}
	}

	/**
	 * Every validation failure both shows the message and dismisses progressDialog.
	 */
	final void showErrorAndDismiss(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
		this.progressDialog.dismiss();
	}

	/**
	 * A value of "-" skips every check. A decimal is rejected when its integer part is empty or
	 * starts with "00": ".5" and "00.5" fail, while "0.5" passes. Code "11" only requires a
	 * number, "12" requires 0 to 1, and "13" requires 0 to 100, so "1.5" fails under "12". Other
	 * codes are not checked. A value such as "1.2.3" passes the split check, but then parseDouble
	 * throws and the catch reports it.
	 */
	final void validateRange(String dataTypeCode, String amountView, String titleView) {
		try {
			if (!"-".equals(amountView)) {
				if (amountView.contains(".")) {
					String[] arr = amountView.split("\\.");
					if (StringUtils.isEmpty(arr[0]) || arr.length == 0 || arr[0].startsWith("00")) {
						this.showErrorAndDismiss("请在" + titleView + "中填写规范数据！");
						valid = false;
						return;
					}
				}

				// 预留校验数据的范围
				if ("11".equals(dataTypeCode)) {
					Double.parseDouble(amountView);
				} else if ("12".equals(dataTypeCode)) {
					if (Double.parseDouble(amountView) > 1 || Double.parseDouble(amountView) < 0) {
						this.showErrorAndDismiss("请在" + titleView + "填写0到1之间的数据！");
						valid = false;
					}
				} else if ("13".equals(dataTypeCode)) {
					if (Double.parseDouble(amountView) > 100 || Double.parseDouble(amountView) < 0) {
						this.showErrorAndDismiss("请在" + titleView + "填写0到100之间的数据！");
						valid = false;
					}
				}
			}
		} catch (Exception e) {
			this.showErrorAndDismiss("请在" + titleView + "填写规范数据！");
			valid = false;
			e.printStackTrace();
		}
	}

	/**
	 * 绑定视图
	 */
	private void initViews() {
		backLayout = (LinearLayout) this.findViewById(R.id.backLayout);
		titleView = (TextView) this.findViewById(R.id.titleView);
		itemListView = (HeighListView) this.findViewById(R.id.itemListView);

		contentLayout = (LinearLayout) this.findViewById(R.id.detailContentLayout);

		submitButton = (Button) this.findViewById(R.id.submitButton);// 提交按钮
		scrollView = (ScrollView) this.findViewById(R.id.scrollView);// 巡检项的滑动控件

		// This runs after inType is read in onCreate; only inType 1 shows the submit button.
		if (inType == 1) {
			submitButton.setVisibility(View.VISIBLE);
		} else {
			submitButton.setVisibility(View.GONE);
		}
	}

	/**
	 * 绑定listener
	 */
	private void initListeners() {
		backLayout.setOnClickListener(new RouteDetailBackClickListener(this));

		submitButton.setOnClickListener(new RouteDetailSubmitClickListener(this));// 提交
	}

	/**
	 * Built in a field initializer with this activity, so it exists before onCreate runs.
	 */
	Handler dataHandler = new RouteDetailHandler(this);

	/**
	 * 绑定list数据
	 */
	final void showItemList() {
		// The adapter also receives inType, and contentLayout is made visible only after the items
		// are bound and the list height is set.
		EquModelAdapter adapter = new EquModelAdapter(itemList, this, R.layout.route_detail_item, inType);
		itemListView.setAdapter(adapter);
		ListHeightUtil.setListViewHeight(itemListView);

		contentLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Acts only on request code 46 with result code 20, and ignores an empty time value.
		if (requestCode == 46 && resultCode == 20) {
			String timeValue = data.getStringExtra("timeValue");
			if (!StringUtils.isEmpty(timeValue)) {
				int selIndex = data.getIntExtra("selIndex", 1);
				// getChildAt takes the index of a child view currently attached to the list, so
				// selIndex has to match that view order; it defaults to 1.
				View view = this.itemListView.getChildAt(selIndex);
				EditText amountEditText = (EditText) view.findViewById(R.id.row_value_edit);
				amountEditText.setText(timeValue);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
	
		
		ActivityHelper.init(this);
		setContentView(R.layout.route_detail);
		Intent intent = this.getIntent();

		fromType = intent.getIntExtra("fromType", 1);
		taskId = intent.getStringExtra("taskId");
		equId = intent.getStringExtra("equId");
		inType = intent.getIntExtra("inType", 0);
		inTypeStr = intent.getStringExtra("inTypeStr");
		modelType = intent.getStringExtra("modelType");
		companyId = intent.getStringExtra("companyId");
		day = intent.getStringExtra("day");
		position = intent.getStringExtra("position");

		// initViews needs inType to set the submit button's visibility, so the extras are read
		// first.
		initViews();

		// modelType "6" is not mapped here, so no title is set for it.
		if ("1".equals(modelType)) {
			titleView.setText(R.string.inspect_route);
		} else if ("2".equals(modelType)) {
			titleView.setText(R.string.inspect_status_evaluate);
		} else if ("3".equals(modelType)) {
			titleView.setText(R.string.inspection_maintenance);
		} else if ("4".equals(modelType)) {
			titleView.setText(R.string.inspection_environment);
		} else if ("5".equals(modelType)) {
			titleView.setText(R.string.hardware_manual);
		}

		initListeners();
		
		this.loadingHelper = this.loadingHelper.create(this);
		this.loadingHelper.setMode(-2);
		
		new RouteDetailLoadThread(this).start();
	}

}
