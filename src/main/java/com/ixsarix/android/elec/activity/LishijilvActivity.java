package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.HistoryRecordAdapter;
import com.ixsarix.android.elec.api.EquipmentApi2;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.LoadingHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.Historyjilv;
import com.ixsarix.android.elec.domain.LoginInfo;

import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 设备历史记录页面
 */
public class LishijilvActivity extends Activity {

	LoadingHelper loadingDialog;
	Handler handler = new LishijilvHandler(this);
	int resultCode = 1;
	List<Historyjilv> historyList;
	HistoryRecordAdapter historyAdapter;
	View contentLayout;
	ListView listView;
	ViewStub emptyStub;

	private LinearLayout backLayout;
	private LoginInfo loginInfo;
	// 操作类型、设备ID、设备类型、业主ID、站点ID、配电房ID
	String caoType, equipmentId, qteqCode, cpId, siteId, subId;

	private void initViews() {
		Intent intent = getIntent();
		caoType = intent.getStringExtra("caoType");
		equipmentId = intent.getStringExtra("equipmentId");
		qteqCode = intent.getStringExtra("qteqCode");
		cpId = intent.getStringExtra("enterpriseId");
		siteId = intent.getStringExtra("siteId");
		subId = intent.getStringExtra("subId");

		backLayout = (LinearLayout) findViewById(R.id.titleLeftContainer);
		((TextView) findViewById(R.id.titleText)).setText("历史记录");
		// 设备名称、型号、厂家
		((TextView) findViewById(R.id.text_list_equname)).setText(intent.getStringExtra("sheName"));
		((TextView) findViewById(R.id.text_list_equmodel)).setText(intent.getStringExtra("xingHao"));
		((TextView) findViewById(R.id.text_list_equfactory)).setText(intent.getStringExtra("chanName"));
		contentLayout = findViewById(R.id.content_layout);
		listView = (ListView) findViewById(R.id.listView);
		emptyStub = (ViewStub) findViewById(R.id.viewStub);
	}

	/**
	 * 加载设备的历史记录
	 */
	final List<Historyjilv> loadHistory() {
		List<Historyjilv> list = null;
		try {
			Map<String, Object> map = EquipmentApi2.getEquipmentDetail(loginInfo, cpId,
					siteId, subId, qteqCode, equipmentId, caoType);
			resultCode = Integer.parseInt(map.get("result").toString());
			list = (List<Historyjilv>) map.get("historyjilvList");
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
		setContentView(R.layout.activity_lishijilv);
		ActivityHelper.addActivity(this);
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);
		initViews();
		backLayout.setOnClickListener(new LishijilvBackClickListener(this));
		loadingDialog = LoadingHelper.create(this);
		loadingDialog.show(-2);
		new LishijilvLoadThread(this).start();
	}
}
