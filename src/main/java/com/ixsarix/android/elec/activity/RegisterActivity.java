package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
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
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.ValidationUtils;

import java.util.Timer;

/**
 * 注册：手机号和短信验证码
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

	/** 重新获取验证码的倒计时（秒） **/
	int countdown = 60;
	TextView sendCodeButton;
	/** 可以发送验证码 **/
	boolean canSend = true;
	Timer timer;
	Handler handler = new RegisterCountdownHandler(this);
	ProgressDialog progressDialog;
	Integer errorCode;
	/** 发送验证码后显示的提示 **/
	String codeMessage;
	/** 校验验证码的提示 **/
	String submitMessage;
	EditText phoneEdit, codeEdit;
	private Button nextButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		ActivityHelper.addActivity(this);
		phoneEdit = (EditText) findViewById(R.id.register_phone);
		codeEdit = (EditText) findViewById(R.id.register_code);
		sendCodeButton = (TextView) findViewById(R.id.register_send_code);
		nextButton = (Button) findViewById(R.id.register_next);
		sendCodeButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
	}

	/**
	 * 开始60秒倒计时，倒计时中发送按钮不可用
	 */
	final void startCountdown() {
		sendCodeButton.setOnClickListener(null);
		timer = new Timer();
		timer.schedule(new RegisterCountdownTimerTask(this), 0, 1000);
	}

	@Override
	public void onClick(View v) {
		String mobile = phoneEdit.getText().toString();
		if (!ValidationUtils.isValidPhone(mobile)) {
			showTip("请输入正确的手机号码");
			return;
		}
		if (v.getId() == R.id.register_send_code) {
			if (!canSend) {
				return;
			}
			canSend = false;
			progressDialog = ProgressDialog.show(this, "", getResources()
					.getString(R.string.busy), true);
			AccountApi.sendValidateCode(mobile, "1", new RegisterSendCodeHandler(this));
		} else if (StringUtils.isEmpty(codeEdit.getText().toString())) {
			showTip("请输入验证码");
		} else {
			progressDialog = ProgressDialog.show(this, "", getResources()
					.getString(R.string.busy), true);
			AccountApi.checkValidateCode(mobile, codeEdit.getText().toString(),
					"1", new RegisterSubmitResponseHandler(this));
		}
	}

	@Override
	protected void onDestroy() {
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}
}
