/*
 * Shows one device's detail and lets the user submit changed values for it. onCreate loads the
 * login info and calls initViews, which copies the intent extras into fields and decides which
 * inputs and whether the submit button are usable. It then shows a progress dialog and starts a
 * DeviceMessageLoadThread. loadData fills equTypeList, historyList, codeMap and a snapshot of the
 * original values. saveData compares the current values against that snapshot before submitting.
 * Neither method throws: both report through the shared result and remark fields, with -10 for a
 * refused host connection and 500 for any other exception.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.EquTypeAdapter;
import com.ixsarix.android.elec.api.EquipmentApi2;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.EquType;
import com.ixsarix.android.elec.domain.Historyjilv;
import com.ixsarix.android.elec.domain.LoginInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

public class DeviceMessageActivity extends Activity {

	/**
	 * 返回按钮
	 */
	private LinearLayout backLayout;
	private TextView titleView;
	private TextView finishView;
	/**
	 * listview
	 */
	public ListView listView;
	/**
	 * ListView要绑定的适配器
	 */
	public EquTypeAdapter adapter;
	CheckBox checkBox;
	EditText editText, codeEdit;
	Button submitButton;

	/**
	 * Nested string maps taken from the "code" entry of the detail response.
	 */
	Map<String, Map<String, String>> codeMap;

	List<EquType> equTypeList;
	List<Historyjilv> historyList;

	/**
	 * 设备的型号
	 */
	String qteqCode;// 电能表的过来的条形码，空调和配电用二维码，普通继电器和刀闸用型号

	/**
	 * Only read from the intent here and forwarded again by onBackPressed.
	 */
	String intType;
	// cpId就是点id siteId就是故障点id 巡检id
	// siteType，等于2的时候，巡检点和故障点电能表显示，cpId和siteId都是巡检id，equipmentId是电能表id
	// =1 的时候，巡检传下来cpId和 siteId equipmentId=null
	String cpId, siteId, subId;
	/**
	 * Set from the "qteqId" extra when switchType is "1", otherwise from "equipmentId"; it is sent
	 * with both the detail query and the submission.
	 */
	private String equipmentId;
	String parentId;// 二级用这个
	String siteType, wayType;// Site,Way
	
	String subInfoG, subInfoH, chooseWay, code, subCode;
	String operationType;// 操作类型1巡检2维保3预试4维修5隐患录入
	String switchType;

	private void initViews() {
		
		intType = getIntent().getStringExtra("intType");
		cpId = getIntent().getStringExtra("cpId");
		siteId = getIntent().getStringExtra("siteId");
		subId = getIntent().getStringExtra("subId");
		qteqCode = getIntent().getStringExtra("qteqCode");
		switchType = getIntent().getStringExtra("chooseSwitchType");
		if (!StringUtils.isEmpty(switchType) && "1".equals(switchType)) {// 开关判断的
			equipmentId = getIntent().getStringExtra("qteqId");
		} else {
			equipmentId = getIntent().getStringExtra("equipmentId");
		}
		operationType = getIntent().getStringExtra("caoType");
		code = getIntent().getStringExtra("code");
		subCode = getIntent().getStringExtra("subcode");

		siteType = getIntent().getStringExtra("Site");
		wayType = getIntent().getStringExtra("Way");
		parentId = getIntent().getStringExtra("parentId");
		chooseWay = getIntent().getStringExtra("chooseWay");
		listView = (ListView) findViewById(R.id.listView);
		finishView = (TextView) findViewById(R.id.scanTxt);
		finishView.setText("完成");
		viewStub = (ViewStub) findViewById(R.id.viewStub);
		backLayout = (LinearLayout) findViewById(R.id.titleLeftContainer);
		titleView = (TextView) findViewById(R.id.titleText);
		titleView.setText("设备查看(或操作)");
		checkBox = (CheckBox) findViewById(R.id.checkBox);
		editText = (EditText) findViewById(R.id.statueText);
		codeEdit = (EditText) findViewById(R.id.typeText);
		typeLabel = (TextView) findViewById(R.id.typeLabel);
		submitButton = (Button) findViewById(R.id.subExtra);
		// Inputs start focusable; the chooseWay check below locks them for the view-only case.
		editText.setFocusable(true);
		codeEdit.setFocusable(true);
		// With chooseWay "2" the inputs are locked and submit is hidden. The block below can still
		// show the button again when siteType is "2" and wayType is "1", while the inputs stay
		// locked.
		if (chooseWay != null && "2".equals(chooseWay)) {// 到巡检到达巡检点按钮
			editText.setFocusable(false);
			codeEdit.setFocusable(false);
			submitButton.setVisibility(View.GONE);
		}
		// siteType "1" decides by chooseWay and siteType "2" by wayType; any other siteType leaves
		// the button as set above.
		if (siteType != null && "1".equals(siteType)) {
			// 判断这个状态位传过来的判断是否能够提交
			if (chooseWay != null && "1".equals(chooseWay)) {// 到巡检到达巡检点按钮
				submitButton.setVisibility(View.VISIBLE);
			} else if (chooseWay != null && "2".equals(chooseWay)) {
				submitButton.setVisibility(View.GONE);
			}
		} else if (siteType != null && "2".equals(siteType)) {
			// 判断这个状态位传过来的判断是否能够提交
			if (wayType != null && "1".equals(wayType)) {// 到巡检到达巡检点按钮
				submitButton.setVisibility(View.VISIBLE);
			} else if (wayType != null && "2".equals(wayType)) {
				submitButton.setVisibility(View.GONE);
			}
		}
		// Operation types 1 to 4 pick the record label; any other value, such as "5", keeps the
		// layout's text.
		if ("1".equals(operationType)) {
			typeLabel.setText("巡检记录");
		} else if ("2".equals(operationType)) {
			typeLabel.setText("维保记录");
		} else if ("4".equals(operationType)) {
			typeLabel.setText("维修记录");
		} else if ("3".equals(operationType)) {
			typeLabel.setText("预试记录");
		}
		checkBox.setOnCheckedChangeListener(new DeviceMessageCheckedListener(
				this));
	}

	/**
	 * 是否显示修复内容,备注内容
	 */
	Boolean showFlag = true;
	/**
	 * Sent unchanged by saveData; together with subInfoG and subInfoH it decides choosesFlag.
	 */
	String chooseFlag = "1";// 选择情况 1是选中2是未选中
	String remark;
	/**
	 * 返回上一级页面绑定事件
	 */
	private void bindListeners() {
		backLayout.setOnClickListener(new DeviceMessageBackListener(this));
		submitButton.setOnClickListener(new DeviceMessageSubmitListener(this));
	}

	private Map<String, Object> resultMap;
	ProgressDialog progressDialog;
	/**
	 * Starts at 1. loadData and saveData overwrite it with the server's "result", or with -10 or
	 * 500 on an exception.
	 */
	int result = 1;

	/**
	 * 加载一页的数据
	 */
	final void loadData() {
		try {

			resultMap = EquipmentApi2.getEquipmentDetail(loginInfo, cpId,
					siteId, subId, qteqCode, equipmentId, operationType);
			// A missing "remark" or "result" entry throws a NullPointerException here, which the
			// generic catch turns into result 500.
			remark = resultMap.get("remark").toString();

			result = Integer.parseInt(resultMap.get("result").toString());
			historyList = (List<Historyjilv>) resultMap.get("historyjilvList");
			equTypeList = (List<EquType>) resultMap.get("list");
			codeMap = (Map<String, Map<String, String>>) resultMap.get("code");

			if (equTypeList != null && equTypeList.size() != 0) {
				if (!StringUtils.isEmpty(switchType) && "1".equals(switchType)) {// 如果是扫描的开关
					// Drops the first five entries, so 8 entries leave indexes 5 to 7. Fewer than
					// five makes subList throw, and that ends as result 500.
					equTypeList = equTypeList.subList(5, equTypeList.size());
				}
				// 这里判断是否是开关，如果是的话，直接取后几个
			}
			// Snapshots each item's loaded value by code so saveData can detect edits; a duplicate
			// code keeps the later value.
			if (equTypeList != null && equTypeList.size() != 0) {
				for (int i = 0; i < equTypeList.size(); i++) {
					codeValueMap.put(equTypeList.get(i).getCode(), equTypeList
							.get(i).getValue());
				}
			}

			if (historyList != null && historyList.size() != 0) {
				// Keeps only the first history record.
				historyList = historyList.subList(0, 1);
			}

		} catch (HttpHostConnectException ex) {
			result = -10;
			ex.printStackTrace();
		} catch (Exception ex) {
			result = 500;
			ex.printStackTrace();
		}

	}

	/**
	 * 提交设备数据
	 */
	final void saveData() {
		try {
			// 有任一设备值与原来的值不同时传1，否则传0
			String chooseJson = "0";
			// chooseJson becomes "1" at the first item whose current value differs from its
			// snapshot. For example, "A" to "B", or a value appearing or disappearing, counts; two
			// empty values count as unchanged.
			if (equTypeList != null) {
				for (int i = 0; i < equTypeList.size(); i++) {
					String code1 = codeValueMap.get(equTypeList.get(i)
							.getCode());
					String code2 = equTypeList.get(i).getValue();
					if ((!StringUtils.isEmpty(code1) && !StringUtils.isEmpty(code2) && !code1
							.equals(code2))
							|| (StringUtils.isEmpty(code1)
									&& !StringUtils.isEmpty(code2) || !StringUtils
										.isEmpty(code1) && StringUtils.isEmpty(code2))) {
						chooseJson = "1";
						break;
					}
				}
			}
			// 如果全都没有选择 我们就传0 胆大选择了其中之一，传1
			String choosesFlag = "1";
			// choosesFlag drops to "0" only when chooseFlag, subInfoG and subInfoH are all empty.
			if (StringUtils.isEmpty(chooseFlag) && StringUtils.isEmpty(subInfoG)
					&& StringUtils.isEmpty(subInfoH)) {
				choosesFlag = "0";
			}
			Map<String, Object> result0 = EquipmentApi2.submitEquipmentData(
					loginInfo, equTypeList, chooseFlag, subInfoG, subInfoH,
					operationType, chooseJson, choosesFlag, equipmentId, cpId,
					siteId, qteqCode, subId);

			result = Integer.parseInt(result0.get("result").toString());
			// On failure the catches below put a resource message into remark instead, so a
			// message is always available after the call.
			remark = (String) result0.get("remark");

		} catch (HttpHostConnectException ex) {
			result = -10;
			remark = getResources().getString(R.string.info_connect_error);
			ex.printStackTrace();
		} catch (Exception ex) {
			result = 500;
			remark = getResources().getString(R.string.info_data_error);
			ex.printStackTrace();
		}
	}

	// 存储的原来的值
	private Map<String, String> codeValueMap = new HashMap<String, String>();// 设备保存的值
	public boolean active = true;
	ViewStub viewStub;
	private TextView typeLabel;



	@Override
	public void onBackPressed() {

		// Only when the screen was reached with chooseWay or wayType "1" does back open a chosen
		// screen explicitly and finish this one; otherwise the default back behaviour runs.
		if ("1".equals(chooseWay) || "1".equals(wayType)) {
			Intent intent = new Intent();

			if ("1".equals(switchType)) {// 说明是开关，返回到开关选择页面
				intent.setClass(this, EquipmentChooseSwitchActivity.class);
				intent.putExtra("qteqCode", qteqCode);
				// The switch-selection screen gets parentId as its equipmentId.
				intent.putExtra("equipmentId", parentId);
				intent.putExtra("Site", siteType);
				intent.putExtra("Way", wayType);
				intent.putExtra("chooseWay", chooseWay);
				intent.putExtra("caoType", operationType);
				intent.putExtra("code", code);
				intent.putExtra("subcode", subCode);

			} else {

				intent.setClass(this, EquipmentManagerActivity.class);

				intent.putExtra("siteType", siteType);
				intent.putExtra("record", operationType);
				// The equipment list receives subCode under the "code" key.
				intent.putExtra("code", subCode);

			}
			intent.putExtra("intType", intType);
			intent.putExtra("cpId", cpId);
			intent.putExtra("siteId", siteId);
			intent.putExtra("subId", subId);
			startActivity(intent);
			this.finish();

		} else {
			super.onBackPressed();

		}

	}

	private LoginInfo loginInfo;

	Handler handler = new DeviceMessageHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before setContentView.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.device_message);

		// loginInfo must be loaded before the load thread starts, because loadData passes it to
		// the API.
		this.loginInfo = (LoginInfo) PrefsManager.loadLoginInfo(
				"LOGININFO_OBJ", this);

		ActivityHelper.addActivity(this);
		initViews();
		bindListeners();

		this.progressDialog = ProgressDialog.show(this, "",
				getResources().getString(R.string.info_load), true);
		Thread t = new DeviceMessageLoadThread(this);
		t.start();
	}

}
