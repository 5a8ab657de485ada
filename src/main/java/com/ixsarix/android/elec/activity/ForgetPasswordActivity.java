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
 * 找回密码：手机号和短信验证码
 */
public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {

	Integer resultCode;
	/** 发送验证码后显示的提示 **/
	String codeMessage;
	boolean canSendCode = true;
	Handler timerHandler = new ForgetPasswordCountdownHandler(this);
	/** 重新获取验证码的倒计时（秒） **/
	int countdownSeconds = 60;
	TextView sendCodeView;
	Timer countdownTimer;
	ProgressDialog progressDialog;
	/** 校验验证码的提示 **/
	String submitMessage;
	EditText mobileInput, codeInput;
	private Button nextButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgot_password);
		ActivityHelper.addActivity(this);
		mobileInput = (EditText) findViewById(R.id.forget_phone);
		codeInput = (EditText) findViewById(R.id.forget_code);
		sendCodeView = (TextView) findViewById(R.id.forget_send_code);
		nextButton = (Button) findViewById(R.id.forget_next);
		sendCodeView.setOnClickListener(this);
		nextButton.setOnClickListener(this);
	}

	/**
	 * 开始60秒倒计时
	 */
	final void startCountdown() {
		countdownTimer = new Timer();
		countdownTimer.schedule(new ForgetPasswordCountdownTask(this), 0, 1000);
	}

	@Override
	public void onClick(View v) {
		String mobile = mobileInput.getText().toString();
		if (!ValidationUtils.isValidPhone(mobile)) {
			showTip("请输入正确的手机号码");
			return;
		}
		if (v.getId() == R.id.forget_send_code) {
			if (!canSendCode) {
				return;
			}
			canSendCode = false;
			AccountApi.sendValidateCode(mobile, "2", new ForgetPasswordCodeResponseHandler(this));
		} else if (StringUtils.isEmpty(codeInput.getText().toString())) {
			showTip("请输入验证码");
		} else {
			progressDialog = ProgressDialog.show(this, "", getResources()
					.getString(R.string.busy), true);
			AccountApi.checkValidateCode(mobile, codeInput.getText().toString(),
					"2", new ForgetPasswordSubmitResponseHandler(this));
		}
	}

	@Override
	protected void onDestroy() {
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		super.onDestroy();
	}
}
