/*
 * Contact screen that sets its title, registers with ActivityHelper, loads the stored login info
 * and attaches click listeners to the back row, the logo, and the phone and wechat rows.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.LoginInfo;

public class ContactUsActivity extends Activity {

	private TextView titleView;
	private LinearLayout backLayout;

	private ImageView logoView;
	private RelativeLayout phoneLayout;
	private RelativeLayout wechatLayout;
	private TextView phoneText;
	private TextView wechatText;
	private LoginInfo loginInfo;

	/**
	 * Must run after setContentView, since every lookup searches the inflated layout; the title
	 * text is also set here.
	 */
	private void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.layout_back);
		titleView = (TextView) findViewById(R.id.txtv_title);
		titleView.setText("联系我们");
		logoView = (ImageView) findViewById(R.id.img_logo);
		phoneLayout = (RelativeLayout) findViewById(R.id.layout_phone);
		wechatLayout = (RelativeLayout) findViewById(R.id.layout_wechat);
		phoneText = (TextView) findViewById(R.id.txtv_phone);
		wechatText = (TextView) findViewById(R.id.txtv_wechat);
	}

	private void bindListeners() {
		backLayout.setOnClickListener(new ContactUsBackListener(this));
		logoView.setOnClickListener(new ContactUsFirstEmptyListener(this));
		phoneLayout.setOnClickListener(new ContactUsSecondEmptyListener(this));
		wechatLayout.setOnClickListener(new ContactUsThirdEmptyListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Requested before setContentView, as the framework requires.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_us);
		ActivityHelper.register(this);
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo(
				"LOGININFO_OBJ", this);
		initViews();
		bindListeners();
	}
}
