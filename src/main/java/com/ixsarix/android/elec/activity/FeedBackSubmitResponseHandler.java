/*
 * Turns the feedback submission response into a tip: the parsed result code goes into imageType
 * and the text into contact, and a result of 1 closes the activity. Both callbacks dismiss the
 * progress dialog first.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class FeedBackSubmitResponseHandler extends TextHttpResponseHandler {
	final FeedBackActivity activity;

	FeedBackSubmitResponseHandler(FeedBackActivity activity) {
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
			Map<String, String> resultMap = AccountApi.parseResultMap(response);
			this.activity.imageType = Integer
					.parseInt(resultMap.get("result"));
			// When handleTimeout reports the code as handled, the method returns with no tip and
			// without finishing.
			if (!this.activity.handleTimeout(this.activity.imageType)) {
				if (this.activity.imageType == 1) {
					this.activity.contact = "操作成功！";
				} else {
					// A failing code with no remark falls back to a fixed failure text.
					String message = resultMap.get("remark");
					this.activity.contact = StringUtils.isEmpty(message) ? "操作失败！"
							: message;
				}
			} else {
				return;
			}
		} catch (HttpHostConnectException e) {
			this.activity.imageType = -10;
			this.activity.contact = this.activity.getResources().getString(
					R.string.network_failure);
			e.printStackTrace();
		} catch (Exception e) {
			this.activity.imageType = 500;
			this.activity.contact = this.activity.getResources().getString(
					R.string.server_error);
			e.printStackTrace();
		}
		this.activity.showTip(this.activity.contact);
		if (this.activity.imageType == 1) {
			this.activity.finish();
		}
	}
}
