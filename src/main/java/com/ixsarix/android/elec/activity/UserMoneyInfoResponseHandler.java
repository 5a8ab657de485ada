/*
 * Loads the money-detail reply into the activity. It parses the result code, detail list, balance
 * and remark, then rebuilds the list, shows the balance and hides the loading view. Codes 1 and 2
 * count as success and show no tip; any other code shows resultMessage.
 */
package com.ixsarix.android.elec.activity;

import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.MoneyDetailAdapter;
import com.ixsarix.android.elec.api.OrderApi;
import com.ixsarix.android.elec.common.ListHeightUtil;

class UserMoneyInfoResponseHandler extends TextHttpResponseHandler {

	final UserMoneyInfoActivity activity;

	UserMoneyInfoResponseHandler(UserMoneyInfoActivity activity) {
		this.activity = activity;
	}

	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {

		// A failure leaves resultCode unchanged, so this only turns an earlier 1 with no details
		// into 2.
		if (1 == activity.resultCode && (activity.details == null || activity.details.size() == 0)) {
			activity.resultCode = 2;
		}

		activity.loadingHelper.hide();
		activity.showTip(activity.getResources().getString(
				R.string.Net_server_unstable));
	}

	public void onSuccess(int statusCode, Header[] headers,
			String response) {

		try {
			Map map = OrderApi.parseMoneyDetails(response);
			activity.resultCode = Integer.parseInt(map.get("result").toString());
			// A true return from handleTimeout stops before the list, the balance or the loading
			// view are touched.
			if (activity.handleTimeout(activity.resultCode)) {
				return;
			}

			activity.details = (List) map.get("datailList");
			activity.balance = (String) map.get("total");
			activity.resultMessage = (String) map.get("remark");
		} catch (HttpHostConnectException e) {
			activity.resultMessage = activity.getResources().getString(
					R.string.Net_server_unstable);
			activity.resultCode = -10;
			e.printStackTrace();
		} catch (Exception e) {
			activity.resultMessage = activity.getResources().getString(
					R.string.Net_server_timeout);
			activity.resultCode = 500;
			e.printStackTrace();
		}

		// This also runs after a caught error, so the list is rebuilt from whatever details the
		// activity already held.
		activity.adapter = new MoneyDetailAdapter(activity.details,
				activity, R.layout.money_info_item);
		activity.detailList.setAdapter(activity.adapter);
		ListHeightUtil.setListViewHeight(activity.detailList);

		if (1 == activity.resultCode && (activity.details == null || activity.details.size() == 0)) {
			activity.resultCode = 2;
		}

		activity.showBalance();

		activity.loadingHelper.hide();
		// For example, code 1 with an empty list became 2 above and returns here; code 500 falls
		// through to the timeout tip.
		if (activity.resultCode == 1 || activity.resultCode == 2) {
			return;
		}
		activity.showTip(activity.resultMessage);
	}
}
