/*
 * Handles the server reply for the user's orders. On success it stores the userOrder and orderList
 * on the fragment and refreshes the stats. On failure it shows either a network error or the
 * server's message. A timeout result is handed to the fragment and ends the handling.
 */
package com.ixsarix.android.elec.fragment;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.domain.OrderInfo;
import com.ixsarix.android.elec.domain.UserOrder;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class OrderListResponseHandler extends TextHttpResponseHandler {
	final HomeFragment fragment;

	OrderListResponseHandler(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		fragment.progressDialog.dismiss();
		fragment.showTip(fragment.getResources().getString(
				R.string.network_error));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString) {
		fragment.progressDialog.dismiss();

		Map<String, Object> rlt;
		try {
			rlt = AccountApi.parseUserOrders(responseString);
			// "rs" must be an Integer, or the cast throws and the result becomes 500.
			fragment.resultCode = (int) rlt.get("rs");
			if (fragment.handleTimeout(fragment.resultCode))
				return;

			fragment.statusText = (String) rlt.get("msg");
			// The order fields are replaced only on success; on failure they keep their previous
			// values.
			if (fragment.resultCode == 1) {
				fragment.userOrder = (UserOrder) rlt.get("userOrder");
				fragment.orderList = (List<OrderInfo>) rlt
						.get("orderInfoList");
			}
		} catch (HttpHostConnectException e) {
			fragment.resultCode = -10;
			e.printStackTrace();
		} catch (Exception e) {
			fragment.resultCode = 500;
			e.printStackTrace();
		}

		// -10 and 500 are the local codes set in the catches below, so both show the network error
		// text.
		if (fragment.resultCode == 500 || fragment.resultCode == -10) {
			fragment.showTip(fragment.getResources().getString(
					R.string.network_error));
		} else {
			if (fragment.resultCode == 1) {
				fragment.updateStats();
			} else {
				// Server-side failures also re-enable the duty toggle before showing the server's
				// message.
				fragment.canToggleDuty = true;
				fragment.showTip(fragment.statusText);
			}
		}
	}
}
