/*
 * Handles the reply to an order operation on the order detail screen. A result of 1 reloads the
 * order detail when the login check passes. Any other outcome, including parse failures mapped to
 * -10 or 500, ends with the stored remark shown as a tip.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class OrderOperationResponseHandler2 extends TextHttpResponseHandler {

	final PdfxjElecOrderInfoActivity activity;

	OrderOperationResponseHandler2(PdfxjElecOrderInfoActivity pdActivity) {
		activity = pdActivity;
	}

	@Override
	public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
		activity.progressDialog.dismiss();
		activity.showTip(activity.getResources().getString(R.string.network_error));
	}

	@Override
	public void onSuccess(int arg0, Header[] arg1, String arg2) {
		try {
			activity.progressDialog.dismiss();
			Map<String, String> resultMap;
			resultMap = AccountApi.parseRemark(arg2);
			activity.operationResult = Integer.parseInt(resultMap.get("result"));
			// When handleTimeout returns true the method returns at once, skipping the final tip.
			if (activity.handleTimeout(activity.operationResult)) {
				return;
			}
			if (activity.operationResult == 1) {
				if (activity.checkLoginState()) {
					// On success this handler shows no tip of its own.
					activity.refreshOrderDetail(1);
				}
			} else {
				String remarkReturned = resultMap.get("remark");
				// An empty server remark falls back to a generic operation-failed text.
				activity.remark = (StringUtils.isEmpty(remarkReturned) ? "操作失败！" : remarkReturned);
			}
		} catch (HttpHostConnectException e) {
			activity.operationResult = -10;
			activity.remark = activity.getResources().getString(R.string.network_error);
			e.printStackTrace();
		} catch (Exception e) {
			activity.operationResult = 500;
			activity.remark = activity.getResources().getString(R.string.server_exception);
			e.printStackTrace();
		}
		if (activity.operationResult != 1) {
			activity.showTip(activity.remark);
		}
	}

}
