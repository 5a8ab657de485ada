package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.StringUtils;

/**
 * 找回密码：设置新密码
 */
public class ForgetPasswordFinishActivity extends BaseActivity implements View.OnClickListener {

	ProgressDialog progressDialog;
	Integer resultCode;
	/** 重设密码结果的提示信息 **/
	String resultMessage;
	private EditText passwordEdit;
	private Button finishButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgot_password_finish);
		ActivityHelper.addActivity(this);
		passwordEdit = (EditText) findViewById(R.id.forget_password);
		finishButton = (Button) findViewById(R.id.forget_finish);
		finishButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (StringUtils.isEmpty(passwordEdit.getText().toString())) {
			showTip("请输入新密码");
			return;
		}
		progressDialog = ProgressDialog.show(this, "", getResources()
				.getString(R.string.submit_message), true);
		AccountApi.resetPassword(getIntent().getStringExtra("mobile"),
				getIntent().getStringExtra("validatCode"), passwordEdit.getText()
						.toString(), new ForgetPasswordFinishResponseHandler(this));
	}
}
