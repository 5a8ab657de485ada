/*
 * Handles the reply to the code-check submission. A transport failure or parse error shows the
 * network message. An rs of 1 opens RegisterFinishActivity with the entered mobile number and
 * code, then closes this screen. Any other rs shows the server's msg when it is non-empty.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;

import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.StringUtils;

/**
 * 提交返回信息处理
 * 
 */
class RegisterSubmitResponseHandler extends TextHttpResponseHandler {
	final RegisterActivity activity;

	RegisterSubmitResponseHandler(RegisterActivity activity) {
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
			activity.submitMessage = (String) map.get("msg");
		} catch (HttpHostConnectException e) {
			// -10 marks a refused connection and 500 any other parse failure; both lead to the
			// same network tip.
			activity.errorCode = -10;
			e.printStackTrace();
		} catch (Exception e) {
			activity.errorCode = 500;
			e.printStackTrace();
		} 
		if ((activity.errorCode == -10) || (activity.errorCode == 500)) {
			activity.showTip(activity.getResources().getString(R.string.msg_error_network));
		} else if (activity.errorCode == 1) {
			Intent intent = new Intent();
			intent.setClass(activity, RegisterFinishActivity.class);
			// The finish screen receives the phone and code exactly as typed here, under the keys
			// "mobile" and "validatCode".
			intent.putExtra("mobile", activity.phoneEdit.getText().toString());
			intent.putExtra("validatCode", activity.codeEdit.getText().toString());
			activity.startActivity(intent);
			activity.finish();
		} else {
			if (!(StringUtils.isEmpty(activity.submitMessage)))
				activity.showTip(activity.submitMessage);
		}
	}

}
