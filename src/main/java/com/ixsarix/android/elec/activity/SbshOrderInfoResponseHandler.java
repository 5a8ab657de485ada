/*
 * Handles the server's reply to an order-info request. It closes the progress dialog, turns the
 * reply's "result" field into the activity's loadState and either continues the flow or shows a
 * message.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class SbshOrderInfoResponseHandler extends TextHttpResponseHandler {
	final SbshOrderInfoActivity activity;

	SbshOrderInfoResponseHandler(SbshOrderInfoActivity sbshOrderInfoActivity) {
		this.activity = sbshOrderInfoActivity;
	}

	@Override
	public void onFailure(int i, Header[] headers, String responseString,
			Throwable throwable) {
		// A failed request leaves loadState and remark as they were and shows only a generic
		// network message.
		activity.progressDialog.dismiss();
		activity.showTip(activity.getResources().getString(R.string.network_failed));
	}

	@Override
	public void onSuccess(int i, Header[] headers, String responseString) {
		try {
			activity.progressDialog.dismiss();
			Map<String, String> map = AccountApi.parseRemark(responseString);
			activity.loadState = Integer.parseInt(map.get("result"));

			// handleTimeout can take over the reply, and an early return then skips the tip at the
			// end.
			if (activity.handleTimeout(activity.loadState)) {
				return;
			}

			if (activity.loadState == 1) {
				// State 1 issues a follow-up requestWithProgress(1), but only if checkLoginState
				// passes.
				if (activity.checkLoginState()) {
					activity.requestWithProgress(1);
				}
			} else {
				String remark = (String) map.get("remark");
				// An empty remark from the server is replaced by a fixed "operation failed"
				// message.
				activity.remark = StringUtils.isEmpty(remark) ? "操作失败！" : remark;
			}
		} catch (HttpHostConnectException e) {
			// Connection failures become state -10 and every other exception becomes 500. A
			// missing or non-numeric "result" field therefore also ends as 500 with the JSON error
			// message.
			activity.loadState = -10;
			activity.remark = activity.getResources().getString(R.string.network_failed);
			e.printStackTrace();
		} catch (Exception e) {
			activity.loadState = 500;
			activity.remark = activity.getResources().getString(R.string.json_error);
			e.printStackTrace();
		}
		// Every outcome except state 1 ends with a tip, including both exception paths.
		if (activity.loadState != 1) {
			activity.showTip(activity.remark);
		}
	}
}
