/*
 * Handles the balance query response for the purse activity. A success parses the body into a map
 * and stores rs as resultCode and msg as resultMessage. For code 1 it saves a formatted balance
 * and calls showBalance. Any other final code shows resultMessage as a tip. A network failure
 * shows the not-connected tip.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

/**
 * 账户余额请求异步回调对象。
 */
class PurseBalanceHandler extends TextHttpResponseHandler {

	final UserPurseActivity purseActivity;

	PurseBalanceHandler(UserPurseActivity purseActivity) {
		this.purseActivity = purseActivity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		purseActivity.progressDialog.dismiss();
		purseActivity.showTip(purseActivity.getResources().getString(
				R.string.alert_network_not_connected_tip));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString) {
		purseActivity.progressDialog.dismiss();

		try {
			Map<String, String> rs = AccountApi
					.parseCensusInfo(responseString);

			// A missing or non-numeric rs value makes parseInt throw. The generic catch below
			// turns that into code 500 with the server-error tip.
			purseActivity.resultCode = Integer.parseInt(rs.get("rs"));

			// When handleTimeout takes the code, the method returns before any tip or balance
			// update.
			if (purseActivity.handleTimeout(purseActivity.resultCode)) {
				return;
			}

			purseActivity.resultMessage = rs.get("msg");

			if (1 == purseActivity.resultCode) {

				purseActivity.balance = rs.get("total");

				if (StringUtils.isEmpty(purseActivity.balance)) {
					// An empty total is stored as 0.00. Otherwise the raw value is replaced by its
					// formatMoney result.
					purseActivity.balance = "0.00";
				} else {
					purseActivity.balance = UserPurseActivity.formatMoney(
							purseActivity.balance, "0.00");
				}
			}

		} catch (HttpHostConnectException e) {
			// -10 marks a refused connection. Because it differs from 1, the tip below is shown.
			purseActivity.resultCode = -10;
			purseActivity.resultMessage = purseActivity.getResources()
					.getString(R.string.alert_network_not_connected_tip);
			e.printStackTrace();
		} catch (Exception e) {
			purseActivity.resultCode = 500;
			purseActivity.resultMessage = purseActivity.getResources()
					.getString(R.string.alert_server_error_tip);
			e.printStackTrace();
		}

		if (1 != purseActivity.resultCode) {
			purseActivity.showTip(purseActivity.resultMessage);
		} else {
			// 更新余额。
			purseActivity.showBalance();
		}

	}

}
