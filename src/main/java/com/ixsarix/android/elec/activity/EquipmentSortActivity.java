/*
 * Shows the equipment types in a HeighListView. onCreate wires views and listeners, reads forType,
 * code and the site identifiers from the Intent, loads the login, creates a LoadingHelper in mode
 * -2 and starts EquipmentSortLoader with this activity. loadSortList queries EquipmentApi for the
 * types and stores the outcome in resultCode and remark, with -10 for a refused connection and 500
 * for other errors. When forType is "1", an extra "所有类型" entry with an empty code is appended, and
 * it carries a one-item type list of its own.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.EquTypeAdapter3;
import com.ixsarix.android.elec.api.EquipmentApi;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.LoadingHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.EquType;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.widget.HeighListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 设备类型选择页面
 */
public class EquipmentSortActivity extends Activity {
	public Handler handler = new Handler();

	LoadingHelper loader;
	/**
	 * 重写标题栏
	 */
	private LinearLayout backLayout;

	private TextView titleText;

	public String forType;

	/**
	 * Holds the Intent's "code" extra.
	 */
	public String forTypeValue;

	public HeighListView sortListView;

	public String cpId;
	public String siteId;
	public String subId;

	public String recordType;

	public String siteType;
	public String intType;

	private LoginInfo loginInfo;

	String remark;

	/**
	 * Stays null until loadSortList finishes.
	 */
	Integer resultCode = null;
	List<EquType> sortList = new ArrayList<EquType>();

	public EquTypeAdapter3 sortAdapter;

	Handler uiHandler = new EquipmentSortHandler(this);

	private void initState() {

	}

	/**
	 * 初始化视图控件
	 */
	private void initViews() {
		// 重写标题栏
		backLayout = (LinearLayout) findViewById(R.id.iv_custom_title_left);
		titleText = (TextView) findViewById(R.id.tv_custom_title_middle);
		titleText.setText("设备类型选择");

		sortListView = (HeighListView) findViewById(R.id.es_lv);
	}

	/**
	 * 绑定事件
	 */
	private void bindListeners() {
		backLayout.setOnClickListener(new EquipmentSortBackListener(this));
	}

	/**
	 * 加载数据
	 */
	final List<EquType> loadSortList() {
		List<EquType> list = null;
		try {
			Map<String, Object> backMap = EquipmentApi.queryEquipmentTypes(loginInfo);
			list = (List<EquType>) backMap.get("sortList");
			// The catch-all entry goes at the end of the list. If the API returned no list, add
			// throws, resultCode becomes 500 and null is returned.
			if ("1".equals(forType)) {
				EquType type = new EquType();
				type.setCode("");
				type.setName("所有类型");
				type.setIsChoose("0");

				List<EquType> types = new ArrayList<EquType>();
				EquType type2 = new EquType();
				type2.setCode("");
				type2.setName("所有类型");
				types.add(type2);
				type.setTypeList(types);
				list.add(type);

			}

			// Read after the append, so a failure there skips these assignments.
			remark = backMap.get("remark").toString();
			resultCode = Integer.valueOf(backMap.get("result").toString());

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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_equipment_sort);
		ActivityHelper.register(this);
		initViews();
		initState();
		bindListeners();
		// Extras are read after the views are wired but before the loader starts, which needs
		// forType and the login.
		forType = getIntent().getStringExtra("forType");
		forTypeValue = getIntent().getStringExtra("code");
		cpId = getIntent().getStringExtra("cpId");
		siteId = getIntent().getStringExtra("siteId");
		subId = getIntent().getStringExtra("subId");
		recordType = getIntent().getStringExtra("record");
		siteType = getIntent().getStringExtra("siteType");
		intType = getIntent().getStringExtra("intType");

		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);

		LoadingHelper loader = LoadingHelper.create(this);
		this.loader = loader;
		this.loader.setMode(-2);
		new EquipmentSortLoader(this).start();
	}
}
