/*
 * Shows a static about screen. onCreate hides the window title, inflates the layout, registers the
 * activity with ActivityHelper and loads the saved login. initViews then sets the title and
 * version text, and initListeners wires four tappable rows to separate click-listener classes,
 * each constructed with this activity. initViews must run first, because initListeners uses the
 * views it looks up.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.LoginInfo;

public class AboutActivity extends Activity  {

	private LinearLayout backLayout;
	private TextView titleView;
	private LoginInfo loginInfo;
	private TextView versionView;
	
	private RelativeLayout updateLayout;
	private RelativeLayout feedbackLayout;
	private RelativeLayout serviceLayout;

	private void initViews(){
		backLayout=(LinearLayout) this.findViewById(R.id.actionbar_home_bt);
		titleView=(TextView) this.findViewById(R.id.actionbar_title);
		titleView.setText("关于e电工");
		versionView = (TextView) this.findViewById(R.id.version_name_tv);
		
		updateLayout = (RelativeLayout) findViewById(R.id.update_layout);
		feedbackLayout = (RelativeLayout) findViewById(R.id.feedback_layout);
		serviceLayout = (RelativeLayout) findViewById(R.id.service_rl);
		
		// The shown version is the string resource with a "V" prefix, so a resource value of 2.1
		// is displayed as V2.1.
		String versionName = this.getResources().getString(R.string.version_name);
		versionName = "V" + versionName;
		versionView.setText(versionName);
	}
	
	private void initListeners(){
		backLayout.setOnClickListener(new AboutBackListener(this));
		updateLayout.setOnClickListener(new OpenAgreementClickListener(this));
		feedbackLayout.setOnClickListener(new AboutActivityContactClickListener(this));
		serviceLayout.setOnClickListener(new AboutFeedBackListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);  
		setContentView(R.layout.activity_about);
		ActivityHelper.addActivity(this);
		// Uses the key "LOGININFO_OBJ", the same key the apply and appraise screens use to read
		// the saved login.
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);
		initViews();
		initListeners();
	}

}
