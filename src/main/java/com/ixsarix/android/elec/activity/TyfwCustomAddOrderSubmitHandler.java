/*
 * Handles the first response in the order-submission flow of TyfwCustomAddOrderActivity. The body
 * goes through AccountApi.parseRemark into submitResult. If the result is 1 and validateInput
 * passes, a new loading dialog opens and TyfwCustomAddOrderSubmitTask starts on a background
 * thread; that task creates the order and notifies the activity's handler. Any other code puts a
 * message into extraInfo, which is shown as a tip at the end.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class TyfwCustomAddOrderSubmitHandler extends TextHttpResponseHandler {
	final TyfwCustomAddOrderActivity activity;

	TyfwCustomAddOrderSubmitHandler(
			final TyfwCustomAddOrderActivity customAddOrderActivity) {
		super();
		this.activity = customAddOrderActivity;
	}

	@Override
	public void onFailure(final int statusCode, final Header[] headers,
			final String result, final Throwable error) {
		this.activity.progressDialog.dismiss();
		this.activity.showTip(this.activity.getResources().getString(
				R.string.network_exception));
	}

	@Override
	public void onSuccess(final int statusCode, final Header[] headers,
			final String result) {
		try {
			this.activity.progressDialog.dismiss();
			final Map<String, String> data = AccountApi.parseRemark(result);
			this.activity.submitResult = Integer.parseInt(data.get("result"));
			if (this.activity.handleTimeout(this.activity.submitResult)) {
				return;
			}
			if (this.activity.submitResult == 1) {
				// When validation fails the method returns here, and because submitResult is still
				// 1 the final tip is skipped too.
				if (!this.activity.validateInput()) {
					return;
				}
				// The earlier dialog was dismissed above, so a new one covers the order-creation
				// step.
				this.activity.progressDialog = ProgressDialog.show(
						this.activity,
						"",
						this.activity.getResources().getString(
								R.string.dialog_loading), true);
				new Thread(
						new TyfwCustomAddOrderSubmitTask(
								TyfwCustomAddOrderSubmitHandler.this)).start();
			} else {
				final String remark = data.get("remark");
				if (StringUtils.isEmpty(remark)) {
					this.activity.extraInfo = "操作失败！";
				} else {
					this.activity.extraInfo = remark;
				}
			}
		} catch (final HttpHostConnectException error) {
			// Exceptions set a code other than 1 and a message, so the tip at the end reports
			// them.
			this.activity.submitResult = -10;
			this.activity.extraInfo = this.activity.getResources().getString(
					R.string.network_exception);
			error.printStackTrace();
		} catch (final Exception error) {
			this.activity.submitResult = 500;
			this.activity.extraInfo = this.activity.getResources().getString(
					R.string.network_error);
			error.printStackTrace();
		}
		if (this.activity.submitResult != 1) {
			this.activity.showTip(this.activity.extraInfo);
		}
	}
}
