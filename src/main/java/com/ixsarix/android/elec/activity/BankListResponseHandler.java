/*
 * Handles the bank-list reply for the account screen. On success it parses the reply, stores the
 * code, remark and list on the activity, binds a new adapter to bankListView, and then chooses
 * between the list, a result view and a tip. A transport failure only hides the loading view and
 * shows the connection-error tip.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.BankListAdapter;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.domain.Bank;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;

class BankListResponseHandler extends TextHttpResponseHandler {

	final ElecAccountActivity activity;

	BankListResponseHandler(ElecAccountActivity act) {
		activity = act;
	}

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    	activity.screenHelper.hideLoading();
		activity.showTip(activity.getResources().getString(R.string.connectServerError));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
    	Map<String,Object> map = AccountApi.parseBankList(responseString);
		// The result field arrives as a string, and parseInt throws on a missing or non-numeric
		// value.
		activity.resultCode = Integer.parseInt((String) map.get("result"));

		// When handleTimeout returns true for this code, the handler stops before touching the
		// list or any views.
		if (activity.handleTimeout(activity.resultCode)) {
			return;
		}

		activity.resultMessage = (String) map.get("remark");
		activity.bankList = (List<Bank>) map.get("bkList");
		// The adapter is rebuilt on every load and kept on the activity, so the delete and save
		// handlers can notify it after changing bankList.
		activity.bankAdapter = new BankListAdapter(activity.bankList, activity, R.layout.row_bank_account);
		activity.bankListView.setAdapter(activity.bankAdapter);

		// A success code with a null or empty list becomes 2. For example, code 1 with zero banks
		// shows result view 2 instead of an empty list, and no tip.
		if (1 == activity.resultCode && (activity.bankList == null || activity.bankList.size() == 0)) {
			activity.resultCode = 2;
		}

		activity.screenHelper.hideLoading();
		if (1 != activity.resultCode) {
			activity.screenHelper.showResult(activity.resultCode);
		}
		
		// Tips appear only for codes other than 1 and 2, and they use the server's remark.
		if (1 != activity.resultCode && 2 != activity.resultCode) {
			activity.showTip(activity.resultMessage);
		}
    }

}
