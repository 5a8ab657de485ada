/*
 * Handles the reply to the verification-code request. An rs of 1 starts the resend countdown with
 * a success message. Any other rs re-enables sending with the server's message, and errors set a
 * network or server message. The message is then shown through RegisterSendCodeTask, posted to the
 * activity's handler.
 */
package com.ixsarix.android.elec.activity;

import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;

/**
 * 发送验证码返回信息处理
 * 
 */
class RegisterSendCodeHandler extends TextHttpResponseHandler {

	final RegisterActivity activity;

	RegisterSendCodeHandler(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
		activity.progressDialog.dismiss();
		activity.showTip(activity.getResources().getString(R.string.msg_error_network));
	}

	@Override
	public void onSuccess(int arg0, Header[] arg1, String arg2) {
		activity.progressDialog.dismiss();
		try {
			Map<String, Object> map = AccountApi.parseResult(arg2);
			activity.errorCode = (Integer) map.get("rs");
			if (activity.errorCode == 1) {
				activity.startCountdown();
				activity.codeMessage = "验证密码发送成功，请输入短信收到的验证密码进行注册！";
			} else {
				// canSend is reset so the user can request another code straight away.
				activity.canSend = true;
				activity.codeMessage = (String) map.get("msg");
			}
		} catch (HttpHostConnectException e) {
			activity.codeMessage = activity.getResources().getString(
					R.string.msg_error_network);
			e.printStackTrace();
		} catch (Exception e) {
			activity.codeMessage = activity.getResources().getString(R.string.msg_error_server);
		} finally {
			//接口返回调用
			activity.handler.post(new RegisterSendCodeTask(this));
		}
	}

}
