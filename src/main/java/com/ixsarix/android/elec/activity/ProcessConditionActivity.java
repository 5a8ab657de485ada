/*
 * Shows the process conditions for one dispose type and user, with a remark editor and a finish
 * action. onCreate loads login info and the "disposeType" and "userId" extras, binds views and
 * listeners, then sends one asynchronous request whose reply goes to
 * ProcessConditionResponseHandler. Item clicks, back, finish and the bottom layout each get a
 * separate listener object built with this activity. The package-private fields such as
 * orderResults, selectedIndex and adapter are reachable from those classes in the same package.
 */
package com.ixsarix.android.elec.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.OrderResultAdapter;
import com.ixsarix.android.elec.api.OrderApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.LoadingHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.ToastUtils;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.OrderResult;
import com.ixsarix.android.elec.widget.HeighListView;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;

public class ProcessConditionActivity extends BaseActivity {
	private LinearLayout layoutBack;
	private TextView tvTitle;
	private TextView tvFinish;
	HeighListView orderListView;
	List<OrderResult> orderResults;
	/**
	 * Starts at -1, outside the valid list positions 0 and up, so no row counts as selected at
	 * first.
	 */
	int selectedIndex = -1;
	String inputText;
	private String userId;
	private String disposeType;
	private LoginInfo loginInfo;
	OrderResultAdapter adapter;
	int resultCode;
	private Handler handler = new ProcessConditionListHandler(this);
	private final TextHttpResponseHandler processHandler = new ProcessConditionResponseHandler(this);
	private com.ixsarix.android.elec.common.ToastUtils toastHelper;
	RelativeLayout layoutSubmit;
	EditText etRemark;
	LoadingHelper dialog;
	LinearLayout layoutProcess;

	private void requestProcessSteps() {
		OrderApi.getProcessConditions(loginInfo, disposeType, userId, processHandler);
	}
	
	private void bindViews() {
		layoutBack = (LinearLayout) findViewById(R.id.button_back);
		tvTitle = (TextView) findViewById(R.id.tv_top_title);
		tvTitle.setText("订单执行说明");
		orderListView = (HeighListView) findViewById(R.id.lv_execute_config);
		layoutSubmit = (RelativeLayout) findViewById(R.id.layout_bottom);
		etRemark = (EditText) findViewById(R.id.et_process_condition);
		// The result_actionbar text view is made visible and labelled "完成" to serve as the finish
		// control.
		tvFinish = (TextView) findViewById(R.id.result_actionbar);
		tvFinish.setVisibility(View.VISIBLE);
		tvFinish.setText("完成");
		layoutProcess = (LinearLayout) findViewById(R.id.layout_editor);
	}

	private void bindListeners() {
		orderListView.setOnItemClickListener(new ProcessConditionItemClickListener(this));
		layoutBack.setOnClickListener(new ProcessConditionBackListener(this));
		tvFinish.setOnClickListener(new ProcessConditionConfirmListener(this));
		layoutSubmit.setOnClickListener(new ProcessConditionResetListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_problem_condition);
		toastHelper = ToastUtils.getInstance();
		ActivityHelper.addActivity(this);
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo(
				"LOGININFO_OBJ", this);
		this.dialog = LoadingHelper.create(this);
		this.dialog.setMode(-2);
		disposeType = getIntent().getStringExtra("disposeType");
		userId = getIntent().getStringExtra("userId");
		bindViews();
		bindListeners();
		// Login info and both extras are read before this call because it passes them to the API,
		// and views and listeners exist before the reply can arrive.
		requestProcessSteps();
	}
}
