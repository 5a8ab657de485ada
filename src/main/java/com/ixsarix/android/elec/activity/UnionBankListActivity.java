/*
 * Shows an about screen with a title, a version label and three item rows plus a back control.
 * bindViews builds the text, and bindClickListeners gives each row and the back control its own
 * listener class constructed with this activity. onCreate registers the activity with
 * ActivityHelper and loads the saved login info before binding.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.LoginInfo;

public class UnionBankListActivity extends Activity {

	private LinearLayout layoutBack;
	private TextView tvTitle;
	private TextView tvVersion;
	private RelativeLayout layoutItemFirst;
	private RelativeLayout layoutItemSecond;
	private RelativeLayout layoutItemThird;
	private LoginInfo loginInfo;

	private void bindViews() {
		layoutBack = (LinearLayout) findViewById(R.id.layout_back);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvTitle.setText("关于e电工");

		tvVersion = (TextView) findViewById(R.id.tv_version);
		layoutItemFirst = (RelativeLayout) findViewById(R.id.layout_item_first);
		layoutItemSecond = (RelativeLayout) findViewById(R.id.layout_item_second);
		layoutItemThird = (RelativeLayout) findViewById(R.id.layout_item_third);

		// The label is "V" followed by the version string resource, so a resource value of "2.0"
		// shows "V2.0".
		String versionString = "V"
				+ getResources().getString(R.string.version);
		tvVersion.setText(versionString);
	}

	private void bindClickListeners() {
		layoutBack.setOnClickListener(new UnionBankBackListener(this));
		layoutItemFirst.setOnClickListener(new UnionBankIntroListener(this));
		layoutItemSecond.setOnClickListener(new UnionBankContactListener(this));
		layoutItemThird.setOnClickListener(new UnionBankFeedbackListener(
				this));

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before setContentView, and bindViews must run
		// after it so findViewById finds the views.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_union_bank_list);
		com.ixsarix.android.elec.common.ActivityHelper
				.addActivity(this);

		loginInfo = (LoginInfo) com.ixsarix.android.elec.common.PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);
		bindViews();
		bindClickListeners();
	}
}
