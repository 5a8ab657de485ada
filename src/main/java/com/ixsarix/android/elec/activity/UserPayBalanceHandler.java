/*
 * Handles the balance query response for the pay activity. A success parses rs, msg and total from
 * the body. For code 1 it stores the balance, formatted or defaulted to 0.00, and writes it into
 * balanceText. Any other final code, including -10 and 500 from the catch blocks, shows
 * resultMessage. A network failure shows the not-connected tip.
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
class UserPayBalanceHandler extends TextHttpResponseHandler {

	final UserPayActivity payActivity;

	UserPayBalanceHandler(UserPayActivity payActivity) {
		this.payActivity = payActivity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		payActivity.progressDialog.dismiss();
		payActivity.showTip(payActivity.getResources().getString(
				R.string.alert_network_not_connected_tip));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString) {
		payActivity.progressDialog.dismiss();

		try {
			Map<String, String> rs = AccountApi
					.parseCensusInfo(responseString);

			payActivity.resultCode = Integer.parseInt(rs.get("rs"));

			// A code taken by handleTimeout returns early, which skips the tip below.
			if (payActivity.handleTimeout(payActivity.resultCode)) {
				return;
			}

			payActivity.resultMessage = rs.get("msg");

			if (1 == payActivity.resultCode) {

				payActivity.balance = rs.get("total");

				// An empty total is displayed as 余额0.00元. Otherwise the formatted value replaces
				// the raw one before it is displayed.
				if (StringUtils.isEmpty(payActivity.balance)) {
					payActivity.balance = "0.00";
					payActivity.balanceText
							.setText("余额" + payActivity.balance + "元");
				} else {
					payActivity.balance = UserPayActivity.formatMoney(
							payActivity.balance, "0.00");
					payActivity.balanceText
							.setText("余额" + payActivity.balance + "元");
				}
			}

		} catch (HttpHostConnectException e) {
			payActivity.resultCode = -10;
			payActivity.resultMessage = payActivity.getResources().getString(
					R.string.alert_network_not_connected_tip);
			e.printStackTrace();
		} catch (Exception e) {
			payActivity.resultCode = 500;
			payActivity.resultMessage = payActivity.getResources().getString(
					R.string.alert_server_error_tip);
			e.printStackTrace();
		}

		// Code 1 needs no tip, because balanceText has already been updated.
		if (1 != payActivity.resultCode) {
			payActivity.showTip(payActivity.resultMessage);
		}

	}

}
