/*
 * Lets the user choose between personal and enterprise customer verification and opens
 * CustomIdentificationActivity for that choice. Both choices use request code 205. When that
 * screen returns RESULT_OK, this page also returns RESULT_OK to its caller and closes, so a
 * success passes up one level. onCreate has to set the layout before initViews looks up the views,
 * because bindListeners and showTitle use the fields that initViews fills.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ActivityHelper;

/**
 * 选择认证类型
 */

public class SelectCustomActivity extends Activity implements
		OnClickListener {

	private TextView titleView; // 标题控件
	private LinearLayout backButton; // 顶栏“后退”按钮
	private ImageView enterpriseButton;// 企业客户
	private ImageView personalButton;// 个人客户
	private Intent intent;

	/**
	 * 初始化控件
	 */
	private void initViews() {
		titleView = (TextView) findViewById(R.id.topbar_title);
		backButton = (LinearLayout) findViewById(R.id.topbar_back);
		enterpriseButton = (ImageView) findViewById(R.id.enterprise);
		personalButton = (ImageView) findViewById(R.id.personal);
	}

	/**
	 * 绑定事件处理逻辑
	 */
	private void bindListeners() {
		backButton.setOnClickListener(this);
		enterpriseButton.setOnClickListener(this);
		personalButton.setOnClickListener(this);
	}

	/**
	 * 显示标题
	 */
	private void showTitle() {
		titleView.setText("选择认证类型");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful return from the request started with code 205 closes this page. A
		// cancel or any other code leaves the page open, so the user can pick again.
		if (requestCode == 205 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}

	}

	@Override
	public void onClick(View v) {
		// The back button, the personal image and the enterprise image all share this activity as
		// their listener, so the view id decides the action.
		switch (v.getId()) {
		case R.id.topbar_back:
			onBackPressed();
			break;
		case R.id.personal:
			intent = new Intent();
			intent.setClass(SelectCustomActivity.this,
					CustomIdentificationActivity.class);
			// The verification screen receives the customer type as the string "1" for personal or
			// "2" for enterprise, not as an int.
			intent.putExtra("userType","1");
			startActivityForResult(intent, 205);
			break;
		case R.id.enterprise:
			intent = new Intent();
			intent.setClass(SelectCustomActivity.this,
					CustomIdentificationActivity.class);
			intent.putExtra("userType","2");
			startActivityForResult(intent, 205);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title window feature is requested before setContentView, because Android rejects
		// feature requests once content has been added.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE); // 无标题
		setContentView(R.layout.activity_select_custom); // 设置视图
		ActivityHelper.addActivity(this);
		initViews();
		bindListeners();
		showTitle();
	}

}
