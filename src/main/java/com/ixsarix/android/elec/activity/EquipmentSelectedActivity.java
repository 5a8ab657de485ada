/*
 * Edits the attributes of a piece of equipment, or of a switch when forType is "1" or "2".
 * onCreate reads the identifiers from the Intent, opens a progress dialog and starts
 * EquipmentSelectedLoadThread. loadEquTypes fetches the attribute list and the code map of
 * selectable values. validateAndSubmit checks the values, fills defaults for select-type fields
 * and copies switch fields into switchInfo, then starts EquipmentSelectedLoader; submitSwitch
 * posts the list. Each API method leaves its result in resultCode and remark, with -10 for a
 * refused connection and 500 for other errors.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.EquParamAdapter;
import com.ixsarix.android.elec.api.EquipmentApi;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.EquType;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.Switch;

import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 设备属性页面
 */
public class EquipmentSelectedActivity extends Activity {
	Handler handler = new EquipmentSelectedHandler(this);
	// 此listview要显示相应的设备属性
	public ListView listView;
	// 保存按钮
	public Button submitButton;
	ProgressDialog progressDialog;
	/**
	 * 重写标题栏
	 */
	private LinearLayout backLayout;

	private TextView titleText;

	private LoginInfo loginInfo;

	String remark;

	/**
	 * Starts at 1 and is overwritten by each load or submit.
	 */
	Integer resultCode = 1;

	public String siteType;

	String code;

	String recordType;

	public String cpId;

	public String intType;

	public String siteId;

	public String subId;

	public String forType;

	// 设备类型
	private String equType = "";

	public String sbName;

	private String sbId;

	List<EquType> equTypeList;
	/**
	 * 获取设备属性列表的编码
	 */
	Map<String, Map<String, String>> codeMap;

	public boolean needReload = true;
	private Intent intent;

	EquParamAdapter adapter;

	/**
	 * Filled only in switch modes during validateAndSubmit.
	 */
	Switch switchInfo = new Switch();

	/**
	 * 初始化视图控件
	 */
	private void initViews() {
		listView = (ListView) findViewById(R.id.es_lv);
		// 重写标题栏
		backLayout = (LinearLayout) findViewById(R.id.iv_custom_title_left);
		titleText = (TextView) findViewById(R.id.tv_custom_title_middle);
		titleText.setText(R.string.equ_info);
		submitButton = (Button) findViewById(R.id.bt_add_chooseswitch);
	}

	/**
	 * 绑定事件
	 */
	private void bindListeners() {
		backLayout.setOnClickListener(new EquipmentSelectedBackClickListener(this));
	}

	/**
	 * 获取设备属性列表
	 */
	final void loadEquTypes() {
		try {
			Map<String, Object> backMap = EquipmentApi.queryEquipmentAttributes(loginInfo, equType,
					subId);
			resultCode = Integer.parseInt(String.valueOf(backMap.get("result")));
			remark = String.valueOf(backMap.get("remark"));
			if (1 == resultCode) {
				equTypeList = (List<EquType>) backMap.get("list");
				if (("1".equals(forType) || "2".equals(forType)) && equTypeList != null
						&& equTypeList.size() > 5) {
					// Switch modes drop the first five attributes, for example 8 leave indices 5
					// to 7; five or fewer are kept whole.
					equTypeList = equTypeList.subList(5, equTypeList.size());
				}

				// Attribute code to a map from stored value to label; it stays unset unless the
				// result is 1.
				codeMap = (Map<String, Map<String, String>>) backMap.get("code");
			}
		} catch (HttpHostConnectException e) {
			resultCode = -10;
			remark = getResources().getString(R.string.network_error);
			e.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			remark = getResources().getString(R.string.server_error);
			e.printStackTrace();
		}
	}

	private String getDisplayValue(EquType equType) {
		if (equType == null || StringUtils.isEmpty(equType.getCode())) {
			return "";
		}

		// Returns the label when the value is a key of the code's map, otherwise the raw value;
		// codeMap must be loaded.
		Map<String, String> codeList = codeMap.get(equType.getCode());
		if (codeList != null && codeList.containsKey(equType.getValue())) {
			return codeList.get(equType.getValue());
		} else {
			return equType.getValue();
		}
	}

	/**
	 * Returns the first key in the map's iteration order, or "" for a null or empty map.
	 */
	private String firstKey(Map<String, String> input) {
		if (input != null) {
			for (String key : input.keySet()) {
				return key;
			}
		}

		return "";
	}

	/**
	 * 提交设备或者开关信息到服务器
	 */
	final void submitSwitch() {
		try {
			Map<String, Object> backMap;
			// Switch modes send sbId with the fixed name "开关"; other modes send an empty id with
			// sbName.
			if ("1".equals(forType) || "2".equals(forType)) {
				backMap = EquipmentApi.submitEquipment(sbId, loginInfo, equTypeList, equType, cpId,
						siteId, subId, "开关");
			} else {
				backMap = EquipmentApi.submitEquipment("", loginInfo, equTypeList, equType, cpId,
						siteId, subId, sbName);
			}

			resultCode = Integer.parseInt(String.valueOf(backMap.get("result")));
			remark = String.valueOf(backMap.get("remark"));
		} catch (HttpHostConnectException e) {
			resultCode = -10;
			remark = getResources().getString(R.string.network_error);
			e.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			remark = getResources().getString(R.string.server_error);
			e.printStackTrace();
		}
	}

	/**
	 * 校验填写的设备属性后提交
	 */
	public void validateAndSubmit() {
		// Stops at the first invalid attribute. Defaults and switchInfo fields set for earlier
		// items stay set.
		for (int i = 0; i < equTypeList.size(); i++) {
			EquType equ = equTypeList.get(i);
			if (StringUtils.isEmpty(equ.getValue())
					|| ("21".equals(equ.getInputType()) && "-999".equals(equ.getValue()))) {
				// For input types 21, 2 and 40, an empty value gets the first code key as a
				// default. Type 21 holding "-999" is rejected.
				if ("21".equals(equ.getInputType()) || "2".equals(equ.getInputType())
						|| "40".equals(equ.getInputType())) {
					if (StringUtils.isEmpty(equ.getValue())) {
						equ.setValue(firstKey(codeMap.get(equ.getCode())));
					} else {
						Toast.makeText(this, equ.getName() + "不能为空", Toast.LENGTH_SHORT).show();
						return;
					}
				} else {
					Toast.makeText(this, equ.getName() + "不能为空", Toast.LENGTH_SHORT).show();
					return;
				}
			} else if ("12".equals(equ.getInputType())) {
				// Type 12 must parse into 0 to 1 and type 13 into 0 to 100. For example, 150 for
				// type 13 shows a toast and returns without submitting.
				double number = StringUtils.parseNumber(equ.getValue());
				if (number < 0 || number > 1) {
					Toast.makeText(EquipmentSelectedActivity.this,
							equ.getName() + "只能输入0~1之间的数字", Toast.LENGTH_SHORT).show();
					return;
				}
			} else if ("13".equals(equ.getInputType())) {
				double number = StringUtils.parseNumber(equ.getValue());
				if (number < 0 || number > 100) {
					Toast.makeText(EquipmentSelectedActivity.this,
							equ.getName() + "只能输入0~100之间的数字", Toast.LENGTH_SHORT).show();
					return;
				}
			}

			if ("1".equals(forType) || "2".equals(forType)) {
				if ("SWITCH_NO".equals(equ.getCode())) {
					switchInfo.setSwitchNo(equ.getValue());
				} else if ("SWITCH_FACTORY".equals(equ.getCode())) {
					// The factory is stored as its display label, while the number and line name
					// are stored as raw values.
					switchInfo.setSwitchFactory(getDisplayValue(equ));
				} else if ("METER_NAME".equals(equ.getCode())) {
					switchInfo.setLineName(equ.getValue());
				}
			}
		}

		progressDialog = ProgressDialog.show(this, "",
				getResources().getString(R.string.password_logging), true);
		new EquipmentSelectedLoader(this).start();
	}

	@Override
	public void onBackPressed() {
		// Outside the switch modes, back opens the manager screen with the extras it reads. In
		// switch modes it returns normally.
		if (!"1".equals(forType) && !"2".equals(forType)) {
			Intent intent = new Intent(EquipmentSelectedActivity.this,
					EquipmentManagerActivity.class);
			intent.putExtra("record", recordType);
			intent.putExtra("siteType", siteType);
			intent.putExtra("intType", intType);
			intent.putExtra("code", code);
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
		super.onCreate(savedInstanceState);
		// Called before setContentView, as window features require.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_equipment_selected);
		ActivityHelper.register(this);
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);
		intent = getIntent();
		forType = intent.getStringExtra("forType");
		equType = intent.getStringExtra("equType");
		code = intent.getStringExtra("code");
		cpId = intent.getStringExtra("cpId");
		siteId = intent.getStringExtra("siteId");
		subId = intent.getStringExtra("subId");
		recordType = intent.getStringExtra("record");
		siteType = intent.getStringExtra("siteType");
		intType = intent.getStringExtra("intType");
		sbId = intent.getStringExtra("sbId");
		sbName = intent.getStringExtra("sbName");
		initViews();
		progressDialog = ProgressDialog.show(this, "",
				getResources().getString(R.string.password_logging), true);
		new EquipmentSelectedLoadThread(this).start();
		// Listeners are bound after the load thread has started.
		bindListeners();
	}
}
