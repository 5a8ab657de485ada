/*
 * Shows one device's attributes and its switch list, and lets the user submit the attributes.
 * Identifiers and the Site, Way and chooseWay flags come from the launching Intent, and the flags
 * decide whether the add row and submit button are shown. onCreate loads the saved login, wires
 * views and listeners, opens a progress dialog and starts EquipmentChooseSwitchLoadThread with
 * this activity. loadData, loadSwitches and submitSwitches each call EquipmentApi2 and leave their
 * outcome in the shared result and remark fields: -10 for a refused connection and 500 for any
 * other exception, so readers must run after the call. codeValues keeps the attribute values as
 * first loaded, which lets submitSwitches tell whether any were edited.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.EquTypeAdapter;
import com.ixsarix.android.elec.adapter.SwitchAdapter2;
import com.ixsarix.android.elec.api.EquipmentApi2;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.EquType;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.Switch;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 设备开关选择页面
 */
public class EquipmentChooseSwitchActivity extends Activity {
	Handler uiHandler = new EquipmentChooseSwitchHandler(this);
	public ListView typeListView;
	public ListView switchListView;
	public EquTypeAdapter typeAdapter;
	public String code;
	public String subCode;
	public String intType;
	TextView titleLabel;
	Button submitButton;
	/**
	 * Attribute code to value, captured in loadData; a later duplicate code overwrites the earlier
	 * entry.
	 */
	private Map<String, String> codeValues = new HashMap<String, String>();

	private ImageView rowImage;
	private RelativeLayout rowLayout;
	String cpId;
	String siteId;
	String subId;
	String qteqCode;
	String equipmentId;
	ProgressDialog progressDialog;
	public boolean loaded = true;

	ViewStub emptyStub;

	private LoginInfo loginInfo;

	String siteType;

	String wayType;

	String chooseWay;

	List<Switch> switchList;

	String recordType;

	List<EquType> equTypeList;

	SwitchAdapter2 switchAdapter;

	String remark;
	/**
	 * Outcome of the latest API call; loadSwitches treats 1 as success, and the catch blocks use
	 * -10 and 500.
	 */
	int result;

	private Map<String, Object> resultMap;

	private LinearLayout backLayout;

	private TextView titleText;

	Map<String, Map<String, String>> codeMap;

	private void initViews() {
		cpId = getIntent().getStringExtra("cpId");
		siteId = getIntent().getStringExtra("siteId");
		subId = getIntent().getStringExtra("subId");
		qteqCode = getIntent().getStringExtra("qteqCode");
		equipmentId = getIntent().getStringExtra("equipmentId");
		recordType = getIntent().getStringExtra("caoType");
		subCode = getIntent().getStringExtra("subcode");
		code = getIntent().getStringExtra("code");
		siteType = getIntent().getStringExtra("Site");
		wayType = getIntent().getStringExtra("Way");
		chooseWay = getIntent().getStringExtra("chooseWay");
		intType = getIntent().getStringExtra("intType");
		// 重写标题栏
		backLayout = (LinearLayout) findViewById(R.id.iv_custom_title_left);
		titleText = (TextView) findViewById(R.id.tv_custom_title_middle);
		titleText.setText("设备");
		// 获取控件
		typeListView = (ListView) findViewById(R.id.eqlv_lv);
		switchListView = (ListView) findViewById(R.id.sclv_lv);
		emptyStub = (ViewStub) findViewById(R.id.switch_empty);
		titleLabel = (TextView) findViewById(R.id.title_text_switch_right);
		titleLabel.setText("完成");
		submitButton = (Button) findViewById(R.id.bt_add_chooseswitch);
		rowLayout = (RelativeLayout) findViewById(R.id.rl_add_switch);
		rowImage = (ImageView) findViewById(R.id.iv_switch_add);
		// chooseWay "2" hides the add image; the blocks below may still change button visibility.
		if ("2".equals(chooseWay)) {
			rowImage.setVisibility(View.GONE);
		}
		// 对保存按钮进行控制的代码
		if (chooseWay != null) {
			if ("2".equals(chooseWay)) {
				submitButton.setVisibility(View.GONE);
			}
		}
		// 根据站点类型控制按钮的显示
		if (siteType != null) {
			if ("1".equals(siteType)) {
				if (chooseWay != null) {
					if ("1".equals(chooseWay)) {
						submitButton.setVisibility(View.VISIBLE);
					} else if ("2".equals(chooseWay)) {
						submitButton.setVisibility(View.GONE);
					}
				}
			}
		}
		// Runs last, so for site type "2" Way overrides the chooseWay result: siteType "2",
		// chooseWay "2", Way "1" ends with the button visible.
		if (siteType != null) {
			if ("2".equals(siteType)) {
				rowImage.setVisibility(View.GONE);// 隐藏设备添加按钮
				if (wayType != null) {
					if ("1".equals(wayType)) {
						submitButton.setVisibility(View.VISIBLE);
					} else if ("2".equals(wayType)) {
						submitButton.setVisibility(View.GONE);
					}
				}
			}
		}

	}

	/**
	 * 绑定事件
	 */
	private void bindListeners() {
		backLayout.setOnClickListener(new EquipmentChooseSwitchBackClickListener(this));
		rowLayout.setOnClickListener(new EquipmentChooseSwitchSelectClickListener(this));
		titleLabel.setOnClickListener(new EquipmentChooseSwitchSaveClickListener(this));
		submitButton.setOnClickListener(new EquipmentChooseSwitchSubmitClickListener(this));
	}

	/**
	 * 加载主体数据
	 */
	final void loadData() {
		try {
			resultMap = EquipmentApi2.getEquipmentDetail(loginInfo, cpId, siteId, subId, qteqCode,
					equipmentId, recordType);
			// A missing remark or result key throws inside the try, which sets result to 500.
			remark = resultMap.get("remark").toString();
			result = Integer.parseInt(resultMap.get("result").toString());
			equTypeList = (List<EquType>) resultMap.get("list");
			if(equTypeList != null){
				// Keeps at most the first five attributes, for example 8 become indices 0 to 4 and
				// 3 stay whole; subList returns a view over the returned list.
				equTypeList = equTypeList.subList(0, Math.min(5, equTypeList.size()));
			}
			
			codeMap = (Map<String, Map<String, String>>) resultMap.get("code");

			// Values are stored as strings at load time, so submitSwitches can later compare the
			// same EquType objects against them.
			if (equTypeList != null && 0 != equTypeList.size()) {
				for (int i = 0; i < equTypeList.size(); i++) {
					codeValues.put(equTypeList.get(i).getCode(), equTypeList.get(i).getValue());
				}
			}
		} catch (HttpHostConnectException e) {
			result = -10;
			e.printStackTrace();
		} catch (Exception e) {
			result = 500;
			e.printStackTrace();
		}
	}

	/**
	 * 加载开关列表
	 */
	final void loadSwitches() {
		try {
			Map<String, Object> backMap = EquipmentApi2.getSwitchList(loginInfo, qteqCode, cpId,
					subId, siteId, equipmentId);
			// A missing result becomes the text "null", which parseInt rejects, so result ends as
			// 500.
			result = Integer.parseInt(String.valueOf(backMap.get("result")));
			// On any other result, switchList and remark keep their previous values.
			if (1 == result) {
				switchList = (List<Switch>) backMap.get("switchsList");
				remark = (String) backMap.get("remark");
			}
		} catch (HttpHostConnectException e) {
			result = -10;
			e.printStackTrace();
		} catch (Exception e) {
			result = 500;
			e.printStackTrace();
		}
	}

	/**
	 * 提交设备属性信息
	 */
	final void submitSwitches() {
		try {
			// Sent to the server as the change flag; it stays "0" when equTypeList is null.
			String value = "0";// 0表示设备属性没有变化，1表示设备属性有变化
			if (equTypeList != null) {
				for (int i = 0; i < equTypeList.size(); i++) {
					// 获取上次提交的值
					String preValue = codeValues.get(equTypeList.get(i).getCode());
					// 获取编辑框中填写的值
					String currentValue = equTypeList.get(i).getValue();
					// 当前属性值为空，或者属性值与上次提交的值不相等，则认为该设备属性有修改
					if ((!StringUtils.isEmpty(preValue) && !StringUtils.isEmpty(currentValue) && !preValue
							.equals(currentValue))
							|| (StringUtils.isEmpty(preValue) && !StringUtils.isEmpty(currentValue))
							|| (!StringUtils.isEmpty(preValue) && StringUtils.isEmpty(currentValue))) {
						value = "1";
						break;
					}
				}
			}

			// Passes the whole equTypeList even when nothing changed; only the flag tells the
			// server.
			Map<String, Object> backMap = EquipmentApi2.submitEquipmentData(loginInfo,
					equTypeList, "", "", "", recordType, value, "0", equipmentId, cpId, siteId,
					qteqCode, subId);

			result = Integer.parseInt(String.valueOf(backMap.get("result")));
			remark = (String) backMap.get("remark");
		} catch (HttpHostConnectException e) {
			result = -10;
			// Unlike loadData, failures here also set a localized remark for display.
			remark = getResources().getString(R.string.network_error);
			e.printStackTrace();
		} catch (Exception e) {
			result = 500;
			remark = getResources().getString(R.string.server_error);
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Appends the Switch returned under codes 50/51 and rebuilds the adapter. This requires
		// switchList to have been assigned by a successful loadSwitches.
		if (requestCode == 50 && resultCode == 51) {
			Switch switchInfo = (Switch) data.getSerializableExtra("switchInfo");
			switchList.add(switchInfo);

			// 适配器界面更新
			switchAdapter = new SwitchAdapter2(switchList, EquipmentChooseSwitchActivity.this,
					R.layout.switch_row_item, siteType, wayType, chooseWay, recordType, cpId,
					siteId, subId, qteqCode, equipmentId);
			switchListView.setAdapter(switchAdapter);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		/* 跳转回设备管理界面 */
		if ("1".equals(chooseWay) || "1".equals(wayType)) {
			Intent intent = new Intent(EquipmentChooseSwitchActivity.this,
					EquipmentManagerActivity.class);
			intent.putExtra("record", recordType);
			intent.putExtra("siteType", siteType);
			intent.putExtra("intType", intType);
			intent.putExtra("code", subCode);
			intent.putExtra("cpId", cpId);
			intent.putExtra("siteId", siteId);
			intent.putExtra("subId", subId);
			startActivity(intent);
			finish();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_equipment_choose_switch);
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);
		ActivityHelper.register(this);
		initViews();
		bindListeners();
		// The dialog opens before the load thread starts.
		progressDialog = ProgressDialog.show(this, "",
				getResources().getString(R.string.password_logging), true);
		new EquipmentChooseSwitchLoadThread(this).start();
	}
}
