/*
 * Collects an application to open the service: phone, company name, region and detailed address.
 * The region is chosen in SelectCityActivity, which is started for a result. Tapping submit runs
 * checkInput. Only when every field passes does it show a progress dialog and send the form with
 * the saved login through AccountApi.openProduct, whose reply goes to ApplyResponseHandler. The
 * progress dialog is not dismissed anywhere in this class.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.LoginInfo;

/**
 * 开通申请页面
 */
public class ApplyActivity extends BaseActivity implements OnClickListener {

	private LoginInfo loginInfo;

	private TextView titleView;
	private LinearLayout backLayout;
	private LinearLayout submitLayout;
	private LinearLayout cityLayout;// 所在地区

	private EditText addressEdit;// 详细地址
	private EditText companyEdit;// 公司名称
	private EditText phoneEdit;// 手机号码
	private TextView cityView;

	private Intent intent;
	ProgressDialog progressDialog;
	int resultCode = 1;
	String resultMessage;

	private void initViews() {
		titleView = (TextView) this.findViewById(R.id.actionbar_title);
		backLayout = (LinearLayout) this.findViewById(R.id.actionbar_home_bt);
		submitLayout = (LinearLayout) this.findViewById(R.id.provide_apply);

		cityLayout = (LinearLayout) this.findViewById(R.id.city_layout);
		cityView = (TextView) this.findViewById(R.id.city_tv);

		phoneEdit = (EditText) this.findViewById(R.id.phone_et);
		companyEdit = (EditText) this.findViewById(R.id.electric_bind_identity_et);
		addressEdit = (EditText) this.findViewById(R.id.address_et);
	}

	private void initListeners() {
		backLayout.setOnClickListener(this);
		submitLayout.setOnClickListener(this);
		cityLayout.setOnClickListener(this);
	}

	private void initTitle() {
		titleView.setText("申请开通");
	}

	/**
	 * Checks the fields in this order: phone, company, region, address. It stops at the first
	 * failure and marks only that field, replacing its hint with an error message in the error
	 * colour. It returns true only when all fields are non-empty and the phone has exactly 11
	 * characters. For example, a 10-digit phone shows the "incorrect" hint, and the company field
	 * is not checked yet.
	 */
	private boolean checkInput() {
		// 返回结果
		boolean pass = false;
		// 手机号码
		if (StringUtils.isEmpty(phoneEdit.getText().toString())) {
			phoneEdit.setHint("手机号码不能为空");
			phoneEdit.setHintTextColor(Color.parseColor("#ef0e0e"));
		} else if (phoneEdit.getText().toString().length() != 11) {
			// The text is cleared because a hint only shows on an empty field; without this, the
			// error hint would stay hidden.
			phoneEdit.setText("");
			phoneEdit.setHint("手机号码不正确");
			phoneEdit.setHintTextColor(Color.parseColor("#ef0e0e"));
		}
		// 公司名称
		else if (StringUtils.isEmpty(companyEdit.getText().toString())) {
			companyEdit.setHint("公司名称不能为空");
			companyEdit.setHintTextColor(Color.parseColor("#ef0e0e"));
		}
		// 所在地区
		else if (StringUtils.isEmpty(cityView.getText().toString())) {
			cityView.setHint("所在地区不能为空");
			cityView.setHintTextColor(Color.parseColor("#ef0e0e"));
		}
		// 详细地址
		else if (StringUtils.isEmpty(addressEdit.getText().toString())) {
			addressEdit.setHint("详细地址不能为空");
			addressEdit.setHintTextColor(Color.parseColor("#ef0e0e"));
		} else {
			pass = true;
		}
		return pass;
	}

	private void submitApply() {
		AccountApi.openProduct(loginInfo, phoneEdit.getText().toString(), companyEdit.getText().toString(), cityView
				.getText().toString(), addressEdit.getText().toString(), "0", new ApplyResponseHandler(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Both codes must match: 15 is the request sent from onClick, and 16 is the result the
		// city screen must set. Any other pair, such as a cancelled pick, leaves the region
		// unchanged.
		if (requestCode == 15 && resultCode == 16) {
			String city = intent.getStringExtra("city");
			cityView.setText(city);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.city_layout:
			intent = new Intent(this, SelectCityActivity.class);
			startActivityForResult(intent, 15);
			break;
		case R.id.actionbar_home_bt:
			this.onBackPressed();
			break;
		case R.id.provide_apply:// 提交
			if (checkInput()) {
				// The dialog is shown before the request is sent, so it stays up while the reply
				// is awaited.
				progressDialog = ProgressDialog.show(this, "", this.getResources().getString(R.string.waitting), true);
				submitApply();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);// titlebar
		setContentView(R.layout.activity_apply);
		ActivityHelper.addActivity(this);
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);
		initViews();
		initListeners();
		initTitle();
	}
}
