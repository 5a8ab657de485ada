package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.domain.LoginInfo;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

	/** 再按一次返回键退出 **/
	static boolean exitPending = false;
	ProgressDialog progressDialog;
	/** 登录结果码 **/
	Integer status;
	/** 登录结果的提示信息 **/
	String resultMessage;
	LoginInfo loginInfo;
	EditText accountEdit, passwordEdit;
	private Button loginButton;
	private TextView registerText, forgetText;
	private Handler handler = new LoginHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		ActivityHelper.addActivity(this);
		accountEdit = (EditText) findViewById(R.id.accountEdit);
		passwordEdit = (EditText) findViewById(R.id.login_password);
		loginButton = (Button) findViewById(R.id.login_button);
		registerText = (TextView) findViewById(R.id.login_register);
		forgetText = (TextView) findViewById(R.id.login_forget);
		loginButton.setOnClickListener(this);
		registerText.setOnClickListener(this);
		forgetText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_button:
			progressDialog = ProgressDialog.show(this, "", getResources()
					.getString(R.string.busy), true);
			AccountApi.login(accountEdit.getText().toString(), passwordEdit
					.getText().toString(), new LoginResponseHandler(this));
			break;
		case R.id.login_register:
			startActivity(new Intent(this, RegisterActivity.class));
			break;
		case R.id.login_forget:
			startActivity(new Intent(this, ForgetPasswordActivity.class));
			break;
		}
	}

	/**
	 * 两秒内连按两次返回键退出
	 */
	@Override
	public void onBackPressed() {
		if (!exitPending) {
			exitPending = true;
			showTip("再按一次退出程序");
			handler.sendEmptyMessageDelayed(0, 2000);
		} else {
			setResult(22);
			finish();
		}
	}
}
