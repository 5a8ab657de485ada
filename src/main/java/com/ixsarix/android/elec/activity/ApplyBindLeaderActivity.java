/*
 * A form for binding to a leader account, using a phone number plus two further fields whose rows
 * may be hidden. initViews finds the views and reads fromType, stationType and inType from the
 * intent. The submit button, the back row and the three focus hooks delegate to separate listener
 * classes built with this activity; those classes use the package-visible fields and the two check
 * methods. Each check stores a message in errorMessage when it fails. The system back button opens
 * SubstationRoomPollingActivity with the three type values and empty date strings, then finishes
 * this screen.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.ValidationUtils;

import java.util.Map;

public class ApplyBindLeaderActivity extends Activity {

	// 控件
	EditText accountEdit;
	EditText nameEdit;
	EditText idEdit;
	private Button submitButton;

	RelativeLayout accountLayout;
	RelativeLayout idLayout;
	View accountLine;
	View nameLine;
	View idLine;

	ImageView clearAccountView;
	ImageView clearNameView;
	ImageView clearIdView;

	// 标题区
	private LinearLayout backLayout;
	private TextView titleView;

	// 其他
	ProgressDialog progressDialog;
	String errorMessage;
	Map<String, String> params;
	int fromType;
	int inType;
	public int stationType;

	/**
	 * Constructed with the activity when the object is created, before any view exists.
	 */
	Handler handler = new ApplyBindLeaderHandler(this);

	private void initViews() {
		accountEdit = (EditText) this.findViewById(R.id.electric_bind_account_et);
		nameEdit = (EditText) this.findViewById(R.id.electric_bind_username_et);
		idEdit = (EditText) this.findViewById(R.id.electric_bind_identity_et);
		submitButton = (Button) this.findViewById(R.id.leader_bind_submit_button);

		accountLayout = (RelativeLayout) this.findViewById(R.id.electric_account_layout);
		idLayout = (RelativeLayout) this.findViewById(R.id.electric_bind_identity_layout);

		accountLine = this.findViewById(R.id.electric_bind_account_line_layout);
		nameLine = this.findViewById(R.id.electric_bind_username_line_layout);
		idLine = this.findViewById(R.id.electric_bind_identity_line_layout);

		clearAccountView = (ImageView) this.findViewById(R.id.clear_account_iv);
		clearNameView = (ImageView) this.findViewById(R.id.clear_username_iv);
		clearIdView = (ImageView) this.findViewById(R.id.clear_identity_iv);

		backLayout = (LinearLayout) this.findViewById(R.id.actionbar_home_bt);
		titleView = (TextView) this.findViewById(R.id.actionbar_title);
		titleView.setText(R.string.bind_leader);
		// 接收fromType参数
		fromType = getIntent().getIntExtra("fromType", 1);
		stationType = getIntent().getIntExtra("stationType", 2);
		inType = getIntent().getIntExtra("inType", 0);
	}

	/**
	 * 验证手机号
	 */
	final boolean checkAccount() {
		// Empty input fails with the account tip. Otherwise ValidationUtils.isValidPhone decides,
		// and a rejected value fails with the phone tip.
		boolean pass = false;
		if (StringUtils.isEmpty(accountEdit.getText().toString())) {
			errorMessage = getResources().getString(R.string.account_tip);
		} else if (!ValidationUtils.isValidPhone(accountEdit.getText().toString())) {
			errorMessage = getResources().getString(R.string.phone_validation_tip);
		} else {
			pass = true;
		}
		return pass;
	}

	/**
	 * 验证单位和户号
	 */
	final boolean checkInputs() {
		// A field is required only while its row is visible. The name field depends on
		// accountLayout's visibility and the id field on idLayout's, so an empty name passes while
		// accountLayout is hidden.
		boolean pass = false;
		if (accountLayout.getVisibility() == View.VISIBLE && StringUtils.isEmpty(nameEdit.getText().toString())) {
			errorMessage = getResources().getString(R.string.reg_company_name_tip);
		} else if (idLayout.getVisibility() == View.VISIBLE && StringUtils.isEmpty(idEdit.getText().toString())) {
			errorMessage = getResources().getString(R.string.reg_name_tip);
		} else {
			pass = true;
		}
		return pass;
	}

	private void initListeners() {
		submitButton.setOnClickListener(new ApplyBindLeaderClickListener(this));
		backLayout.setOnClickListener(new OpenPollingClickListener(this));

		accountEdit.setOnFocusChangeListener(focusListener);
		nameEdit.setOnFocusChangeListener(focusListener);
		idEdit.setOnFocusChangeListener(focusListener);
	}

	// 焦点监听器
	View.OnFocusChangeListener focusListener = new ApplyBindLeaderFocusListener(this);

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(ApplyBindLeaderActivity.this, SubstationRoomPollingActivity.class);
		intent.putExtra("fromType", fromType);
		intent.putExtra("stationType", stationType);
		intent.putExtra("inType", inType);
		intent.putExtra("startDateStr", "");
		intent.putExtra("endDateStr", "");
		startActivity(intent);
		ApplyBindLeaderActivity.this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, and this order satisfies that.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_leader_bind);
		ActivityHelper.addActivity(this);
		initViews();
		initListeners();
	}
}
