/*
 * Handles the code-check step of a password reset. After the dialog is dismissed, rs and msg are
 * stored; connection and parsing errors become -10 and 500 and both show the network-failure tip.
 * A result of 1 moves on to the finish screen; any other code shows the server message when there
 * is one.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class ForgetPasswordSubmitResponseHandler extends TextHttpResponseHandler {
	final ForgetPasswordActivity activity;

	ForgetPasswordSubmitResponseHandler(ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String response, Throwable throwable) {
		this.activity.progressDialog.dismiss();
		this.activity.showTip(this.activity.getResources().getString(
				R.string.network_failure));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String response) {
		this.activity.progressDialog.dismiss();
		try {
			Map<String, Object> resultMap = AccountApi
					.parseResult(response);
			this.activity.resultCode = (Integer) resultMap.get("rs");
			this.activity.submitMessage = (String) resultMap.get("msg");
			// A code handled by handleTimeout ends the method with no further tip.
			if (this.activity.handleTimeout(this.activity.resultCode)) {
				return;
			}
		} catch (HttpHostConnectException e) {
			this.activity.resultCode = -10;
			e.printStackTrace();
		} catch (Exception e) {
			this.activity.resultCode = 500;
			e.printStackTrace();
		}
		if (this.activity.resultCode == -10
				|| this.activity.resultCode == 500) {
			this.activity.showTip(this.activity.getResources().getString(
					R.string.network_failure));
		} else if (this.activity.resultCode == 1) {
			Intent intent = new Intent();
			intent.setClass(this.activity, ForgetPasswordFinishActivity.class);
			// The finish screen receives the mobile number and code as typed, under the keys
			// mobile and validatCode; this screen then closes so back does not return to it.
			intent.putExtra("mobile",
					this.activity.mobileInput.getText().toString());
			intent.putExtra("validatCode",
					this.activity.codeInput.getText().toString());
			this.activity.startActivity(intent);
			this.activity.finish();
		} else {
			if (!StringUtils.isEmpty(this.activity.submitMessage)) {
				this.activity.showTip(this.activity.submitMessage);
			}
		}
	}
}
