/*
 * Handles the verification-code request of the password reset screen. A result of 1 starts the
 * resend countdown; any other code allows sending again. In every outcome of onSuccess the text in
 * codeMessage is shown by a runnable posted to timerHandler.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class ForgetPasswordCodeResponseHandler extends TextHttpResponseHandler {
	final ForgetPasswordActivity activity;

	ForgetPasswordCodeResponseHandler(ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String response, Throwable throwable) {
		this.activity.showTip(this.activity.getResources().getString(
				R.string.network_failure));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String response) {
		try {
			Map<String, Object> resultMap = AccountApi
					.parseResult(response);
			// The rs value must be an Integer; otherwise the cast throws and the server-error text
			// is used.
			this.activity.resultCode = (Integer) resultMap.get("rs");
			if (this.activity.resultCode == 1) {
				this.activity.startCountdown();
				this.activity.codeMessage = "验证密码发送成功，请输入短信收到的验证密码进行注册！";
			} else {
				this.activity.canSendCode = true;
				this.activity.codeMessage = (String) resultMap.get("msg");
			}
		} catch (HttpHostConnectException e) {
			this.activity.codeMessage = this.activity.getResources().getString(
					R.string.network_failure);
			e.printStackTrace();
		} catch (Exception e) {
			this.activity.codeMessage = this.activity.getResources().getString(
					R.string.server_error);
		} finally {
			// Posting from finally means the tip appears even after an exception; an empty message
			// is skipped by the runnable.
			this.activity.timerHandler.post(new ForgetPasswordMessageRunnable(
					this));
		}
	}
}
