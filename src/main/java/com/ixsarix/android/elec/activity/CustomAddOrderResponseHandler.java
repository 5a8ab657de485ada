/*
 * Handles an HTTP reply for the add-order screen. Result 1 leads through validateInput to
 * CustomAddOrderLoadThread, which submits the order in the background. Other results, connection
 * errors and parse errors end here with a tip, and an HTTP failure shows the network tip.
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

class CustomAddOrderResponseHandler extends TextHttpResponseHandler {

	final CustomAddOrderActivity activity;

	CustomAddOrderResponseHandler(final CustomAddOrderActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFailure(final int statusCode, final Header[] headers,
			final String responseString, final Throwable throwable) {
		activity.progressDialog.dismiss();
		activity.showTip(activity.getResources().getString(
				R.string.wdl_exception));
	}

	@Override
	public void onSuccess(final int statusCode, final Header[] headers,
			final String responseString) {
		try {
			activity.progressDialog.dismiss();
			final Map<String, String> map = AccountApi
					.parseRemark(responseString);
			// A missing or non-numeric result throws here and is caught below as code 500.
			activity.submitResult = Integer.parseInt(map.get("result"));
			if (activity.handleTimeout(activity.submitResult)) {
				return;
			}
			if (activity.submitResult == 1) {
				if (!activity.validateInput()) {
					return;
				}
				// A fresh dialog replaces the one dismissed above while the thread submits.
				activity.progressDialog = ProgressDialog.show(activity, "",
						activity.getResources().getString(R.string.loading),
						true);
				new Thread(new CustomAddOrderLoadThread(this)).start();
			} else {
				final String remark = map.get("remark");
				// An empty remark falls back to a generic failure text.
				activity.errorMessage = StringUtils.isEmpty(remark) ? "操作失败！"
						: remark;
			}
		} catch (final HttpHostConnectException eConnect) {
			activity.submitResult = -10;
			activity.errorMessage = activity.getResources().getString(
					R.string.wdl_exception);
			eConnect.printStackTrace();
		} catch (final Exception e) {
			activity.submitResult = 500;
			activity.errorMessage = activity.getResources().getString(
					R.string.doncan_exception);
			e.printStackTrace();
		}
		// This check also runs after either catch, so every non-1 result shows errorMessage; a
		// timeout has already returned.
		if (activity.submitResult != 1) {
			activity.showTip(activity.errorMessage);
		}
	}
}
