/*
 * Shows a user guide menu with a back row and one entry row, each handled by its own listener
 * class; onCreate hides the title bar, inflates the layout, registers with ActivityHelper and
 * reads loginInfo from preferences before finding views and wiring listeners.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.LoginInfo;

public class UserGuideCenterActivity  extends Activity {
	/** 返回 **/
	private LinearLayout backLayout;
	/** 设置标题栏数据 **/
	private TextView titleView;
	/** 用户向导的布局 **/
	private RelativeLayout guideLayout;
	/** 登录用户信息 **/
	private LoginInfo loginInfo;
	/**
	 * Not assigned by any method in this class.
	 */
	Intent intent;

	/**
	 * 初始化控件
	 */
	private void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.left_rl);
		titleView = (TextView) findViewById(R.id.title_text_tv);
		titleView.setText("用户指南");
		// The single guide entry row; its click goes to UserGuideIdentificationListener.
		guideLayout = (RelativeLayout) findViewById(R.id.href_auth_rl);
	}

	/**
	 * 初始化按钮监听
	 */
	private void initListeners() {
		backLayout.setOnClickListener(new UserGuideBackListener(this));
		guideLayout.setOnClickListener(new UserGuideIdentificationListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Requested before setContentView, as Android requires for window features.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_center);
		ActivityHelper.addActivity(this);
		// 获取用户的登录信息
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);
		initViews();
		initListeners();
	}
}
