/*
 * Presents a menu of six entries, each given its own click listener class built with this
 * activity, plus a back control that uses its own listener. The certificate code, pass flag and
 * skill type come from intent extras. isPass is then replaced by the value returned from a child
 * screen when the request code is 901 and the result code is 902. It is saved in the instance
 * state and restored on re-creation, so a returned pass flag survives the activity being rebuilt.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;

public class TrainAndAuthenticationActivity extends BaseActivity {
	/** The title text. */
	private TextView titleText;

	/** The back layout. */
	private LinearLayout backLayout;

	/** The menu items. */
	private LinearLayout menuItem1, menuItem2, menuItem3, menuItem4,
			menuItem5, menuItem6;

	/** 传入的证书号 */
	String certCode;

	/** 考试是否通过 */
	String isPass;

	/** 操作技能类型 */
	String skillType;


	/**
	 * init views
	 */
	private void initViews() {
		titleText = (TextView) findViewById(R.id.titlebar_text);

		titleText.setText("技能培训和认证考试");

		backLayout = (LinearLayout) findViewById(R.id.titlebar_back);

		menuItem1 = (LinearLayout) findViewById(R.id.menu_item1);
		menuItem2 = (LinearLayout) findViewById(R.id.menu_item2);
		menuItem3 = (LinearLayout) findViewById(R.id.menu_item3);
		menuItem4 = (LinearLayout) findViewById(R.id.menu_item4);
		menuItem5 = (LinearLayout) findViewById(R.id.menu_item5);
		menuItem6 = (LinearLayout) findViewById(R.id.menu_item6);

	}

	/**
	 * bind listeners
	 */
	private void bindListeners() {
		backLayout.setOnClickListener(new TrainAuthFinishClickListener(this));
		menuItem3
				.setOnClickListener(new TrainAuthOpenVideoClickListener(this));
		menuItem1.setOnClickListener(new TrainAuthOpenInteractiveClickListener(
				this));
		menuItem6
				.setOnClickListener(new TrainAuthOpenInteractiveSecondClickListener(
						this));

		menuItem2.setOnClickListener(new TrainAuthOpenHantOutClickListener(
				this));
		menuItem4.setOnClickListener(new TrainAuthOpenExamClickListener(this));
		menuItem5
				.setOnClickListener(new TrainAuthOpenMockExamClickListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only the pair 901 and 902 carries an "isPass" extra to read; any other result leaves
		// isPass as it was.
		if (requestCode == 901
				&& resultCode == 902) {
			isPass = data.getStringExtra("isPass");
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Requested before setContentView, which Android requires for window features.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE); // hide title bar
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_train_authentication);
		ActivityHelper.addActivity(this);

		certCode = getIntent().getStringExtra("certCode");
		isPass = getIntent().getStringExtra("isPass");
		skillType = getIntent().getStringExtra("skillType");

		initViews();
		bindListeners();

		// Runs after the intent extras are read, so on re-creation the saved pass flag replaces
		// the one from the intent.
		if (savedInstanceState != null) {
			isPass = savedInstanceState.getString("isPass");
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// 返回键退出activity
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// The activity is finished on back, and the event still goes on to the superclass,
			// whose return value is passed back.
			finish();

		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);
		// Saved so that onCreate can restore a pass flag returned by a child screen.
		outState.putString("isPass", isPass);
	}

}
