/*
 * Shows a fixed confirmation screen after verification, with only a header title and a back
 * button. onCreate registers the activity with ActivityHelper, binds the header views and routes
 * the back tap to onBackPressed.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.ElecApplication;

public class CustomIdentificationSuccessActivity extends Activity implements
		View.OnClickListener {
	private ElecApplication appContext;
	private LinearLayout backButton;
	private TextView titleView;

	private void initViews() {
		// Header views
		titleView = (TextView) findViewById(R.id.header_title_text);
		backButton = (LinearLayout) findViewById(R.id.header_btn_back);
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
	}

	private void setTitleText() {
		titleView.setText("认证有礼");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature is requested before setContentView, which Android requires.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_customidentificationsuccess);
		ActivityHelper.register(this);

		appContext = ElecApplication.getInstance();
		initViews();
		bindListeners();
		setTitleText();
	}

	@Override
	public void onClick(View v) {
		// Only the header back button is wired to this listener; any other id is ignored.
		switch (v.getId()) {
		case R.id.header_btn_back:
			onBackPressed();
			break;
		default:
			break;
		}
	}

}
