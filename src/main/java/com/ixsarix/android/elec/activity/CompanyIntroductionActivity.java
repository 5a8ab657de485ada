/*
 * Shows a static introduction screen with a fixed title and a back bar handled by
 * CompanyIntroBackListener, and loads the saved login info into a field.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.LoginInfo;

public class CompanyIntroductionActivity extends Activity {
	private LoginInfo loginInfo;
	private TextView titleView;
	private LinearLayout backLayout;

	private void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.activity_title_back);
		titleView = (TextView) findViewById(R.id.activity_title_text);
		titleView.setText("新能量介绍");
	}

	private void setListeners() {
		backLayout.setOnClickListener(new CompanyIntroBackListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature is requested before setContentView, where Android requires it.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_company_introduction);
		
		ActivityHelper.addActivity(this);
		
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo(
				"LOGININFO_OBJ", this);
		
		initViews();
		// Must follow initViews, which looks up the backLayout that this call attaches the
		// listener to; in the other order backLayout would still be null.
		setListeners();
	}
}
