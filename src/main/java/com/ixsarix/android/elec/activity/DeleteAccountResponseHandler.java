/*
 * Handles the reply to deleting a bank account. It dismisses the progress dialog, turns the status
 * into a tip, and on success removes pendingBank from the shown list. When that leaves the list
 * empty it switches to result view 2. A transport failure only shows the connection-error tip.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class DeleteAccountResponseHandler extends TextHttpResponseHandler {

	final ElecAccountActivity activity;

	DeleteAccountResponseHandler(ElecAccountActivity act) {
		activity = act;
	}

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    	activity.progressDialog.dismiss();
		activity.showTip(activity.getResources().getString(R.string.connectServerError));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
    	activity.progressDialog.dismiss();

		try {
			Map<String, String> statusMap = AccountApi.parseSimpleStatus(responseString);
			// The code goes into operationResult, kept apart from resultCode, which holds the
			// list-load outcome that the cancel listener reuses.
			activity.operationResult = Integer.parseInt((String) statusMap.get("result"));
			
			if (activity.handleTimeout(activity.operationResult)) {
				return;
			}
			
			// Code 1 gets a fixed success text. Other codes use the server's msg, or a fixed
			// failure text when msg is empty.
			if (activity.operationResult == 1) {
				activity.resultMessage = "操作成功！";
			} else {
				String errorMessage = statusMap.get("msg");
				if (StringUtils.isEmpty(errorMessage)) {
					errorMessage = "操作失败！";
				}
				activity.resultMessage = errorMessage;
			}
		} catch (HttpHostConnectException ex) {
			// These branches set resultCode and resultMessage only. Whether the bank is removed
			// below is still decided by operationResult.
			activity.resultCode = -10;
			activity.resultMessage = activity.getResources().getString(R.string.connectServerError);
			ex.printStackTrace();
		} catch (Exception ex) {
			activity.resultCode = 500;
			activity.resultMessage = activity.getResources().getString(R.string.badResultFormatError);
			ex.printStackTrace();
		}

		activity.showTip(activity.resultMessage);

		// List.remove drops the first element equal to pendingBank, and the adapter is then
		// notified so the view redraws. For example, deleting the only bank leaves size 0 and
		// shows result view 2.
		if (activity.operationResult == 1) {
			activity.bankList.remove(activity.pendingBank);
			activity.bankAdapter.notifyDataSetChanged();

			if (activity.bankList.size() == 0) {
				activity.screenHelper.showResult(2);
			}
		}
    }

}
