/*
 * Settings page for notification sound and vibration. Both switches are stored as booleans under
 * "TIP_SET" and "VIBRATION_SET" in the private preferences file "elec_preferences". The cache,
 * guide, agreement and back rows are handled by separate listener classes. onCreate creates
 * preferences and editor before initViews, because initViews reads the stored values into the
 * check boxes and the switch listeners write through editor. Changing a switch saves it at once
 * and, when a stored login has a non-empty login name, sends a start or stop broadcast.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.LoadingDialog;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.ToastUtils;
import com.ixsarix.android.elec.domain.LoginInfo;

/**
 * 设置页面
 */

public class SetActivity extends Activity {

	/**
	 * 顶栏“后退”按钮
	 */
	private LinearLayout backButton;
	/**
	 * 页面标题控件
	 */
	private TextView titleView;
	// 清除缓存
	private RelativeLayout cacheRow;
	/**
	 * 操作指南
	 */
	private RelativeLayout userGuideRow;
	/**
	 * 使用协议
	 */
	private RelativeLayout agreementRow;

	/**
	 * 通知提醒栏
	 */
	private RelativeLayout tipRow;
	/**
	 * 通知提醒开关，打开是开启通知提醒，否则是关闭通知提醒
	 */
	private CheckBox tipCheckBox;

	/**
	 * 通知时震动 打开是通知时震动
	 */
	private RelativeLayout vibrationRow;
	/**
	 * 通知时震动开关
	 */
	private CheckBox vibrationCheckBox;

	/**
	 * 当前登录用户的客户端信息
	 */
	private LoginInfo loginInfo;
	/**
	 * SharedPreferences对象，用于保存和读取用户设置信息
	 */
	private SharedPreferences preferences;
	/**
	 * SharedPreferences对象的数据编辑器
	 */
	private SharedPreferences.Editor editor;
	/**
	 * 系统资源文件引用对象
	 */
	private Resources resources;

	/**
	 * 初始化界面控件
	 */
	private void initViews() {
		backButton = (LinearLayout) findViewById(R.id.topbar_back);
		titleView = (TextView) findViewById(R.id.topbar_title);
		titleView.setText("设置");

		cacheRow = (RelativeLayout) findViewById(R.id.cache_clear);

		userGuideRow = (RelativeLayout) findViewById(R.id.user_guide);

		agreementRow = (RelativeLayout) findViewById(R.id.agreement);

		tipRow = (RelativeLayout) findViewById(R.id.set_state);

		vibrationRow=(RelativeLayout) findViewById(R.id.set_mode);

		tipCheckBox = (CheckBox) findViewById(R.id.state_switch);

		vibrationCheckBox=(CheckBox) findViewById(R.id.mode_switch);

		// Both switches default to false, so they show as off until the user first turns them on.
		// Their state is restored here, before bindListeners attaches the change listeners, so
		// restoring does not trigger the toast, save or broadcast.
		tipCheckBox.setChecked(preferences.getBoolean("TIP_SET",
				false));	
		
		vibrationCheckBox.setChecked(preferences.getBoolean("VIBRATION_SET",
				false));	
		
	}

	/**
	 * 打开/关闭通知提示
	 */
	final void setTipEnabled(boolean enabled) {
		ToastUtils.show(this, enabled ? "通知提示音" : "关闭提示音");
		// commit writes the value before the method continues, so it is already stored when the
		// broadcast goes out.
		editor.putBoolean("TIP_SET", enabled);
		editor.commit();

		// Login info is read again at toggle time rather than taken from the loginInfo field, so a
		// login or logout since onCreate is taken into account.
		LoginInfo clientInfo = (LoginInfo) PrefsManager
				.loadLoginInfo("LOGININFO_OBJ", this);

		// Without a logged-in user the setting is still saved and the toast still shown, but no
		// broadcast is sent.
		if (clientInfo != null
				&& !StringUtils.isEmpty(clientInfo.getLoginName())) {
			Intent intent = new Intent();
			// Turning the switch on sends the START action and turning it off sends the STOP
			// action. The vibration switch follows the same pattern with the SHAKE actions.
			intent.setAction(enabled ? "com.ixsarix.elec.action.WARNING_TONG_START"
					: "com.ixsarix.elec.action.WARNING_TONG_STOP");
			sendBroadcast(intent);
		}
	}

	/**
	 * 绑定事件处理逻辑
	 */
	private void bindListeners() {
		// 通知提醒栏开关选中事件处理逻辑
		tipCheckBox.setOnCheckedChangeListener(new SetFirstSwitchListener(this));

		// 激活通知的震动栏的开关选中时间处理逻辑
		vibrationCheckBox.setOnCheckedChangeListener(new SetSecondSwitchListener(this));
		
		// 顶栏“后退”按钮
		backButton.setOnClickListener(new SetBackClickListener(this));
		// 其它栏-清除缓存
		cacheRow.setOnClickListener(new SetCacheClickListener(this));
		// 其它栏-操作指南
		userGuideRow.setOnClickListener(new SetUserGuideClickListener(this));
		// 其它栏-使用协议
		agreementRow.setOnClickListener(new SetAgreementClickListener(this));
	}

	/**
	 * 打开/关闭通知时震动
	 */
	final void setVibrationEnabled(boolean enabled){
		ToastUtils.show(this, enabled ? "通知时震动" : "通知时不震动");
		// Vibration uses the same save-then-broadcast sequence as the tip switch, under its own
		// key and actions.
		editor.putBoolean("VIBRATION_SET", enabled);
		editor.commit();
		LoginInfo clientInfo = (LoginInfo) PrefsManager
				.loadLoginInfo("LOGININFO_OBJ", this);

		if (clientInfo != null
				&& !StringUtils.isEmpty(clientInfo.getLoginName())) {
			Intent intent = new Intent();
			intent.setAction(enabled ? "com.ixsarix.elec.action.SHAKE_START"
					: "com.ixsarix.elec.action.SHAKE_STOP");
			sendBroadcast(intent);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView, or Android rejects the
		// request.
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置无标题
		setContentView(R.layout.activity_set); // 设置视图
		// 将当前活动加入堆栈
		ActivityHelper.addActivity(this);
		resources = getResources();
		// 从SharedPreferences中读取的当前登录用户的客户端信息
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo(
				"LOGININFO_OBJ", this);
		// 创建加载框
		new LoadingDialog(this);
		// 实例SharedPreferences对象与数据编辑器对象
		preferences = getSharedPreferences(
				"elec_preferences", MODE_PRIVATE);
		// One editor is created here and reused by both setters, and each setter commits its own
		// change.
		editor = preferences.edit();

		// 初始化界面控件
		initViews();
		// 绑定事件处理逻辑
		bindListeners();
	}
}
