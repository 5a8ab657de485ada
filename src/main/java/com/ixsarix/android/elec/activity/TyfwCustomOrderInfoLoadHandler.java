/*
 * Handles the estimate-payment response for the tapped order item. Both outcomes dismiss the
 * progress dialog, and a failure shows the network-exception tip. On success, parseEstimatePay
 * supplies the rs code and the msg text. Code 1 stores the EstimatePayInfo and calls showPayInfo.
 * Any other code shows msg and marks the current elecInfo as showing a result, so its row is
 * redrawn and later taps on it are ignored.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.domain.EstimatePayInfo;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;

class TyfwCustomOrderInfoLoadHandler extends TextHttpResponseHandler {
	final TyfwCustomOrderInfoActivity activity;

	TyfwCustomOrderInfoLoadHandler(final TyfwCustomOrderInfoActivity parent) {
		super();
		this.activity = parent;
	}

	@Override
	public void onFailure(final int statusCode, final Header[] headers,
			final String result, final Throwable error) {
		this.activity.progressDialog.dismiss();
		this.activity.showTip(this.activity.getResources().getString(
				R.string.network_exception));
	}

	@Override
	public void onSuccess(final int statusCode, final Header[] headers,
			final String result) {
		this.activity.progressDialog.dismiss();
		final Map<String, Object> data = AccountApi.parseEstimatePay(result);
		this.activity.resultCode = (Integer) data.get("rs");

		if (this.activity.handleTimeout(this.activity.resultCode)) {
			return;
		}
		this.activity.message = (String) data.get("msg");
		if (this.activity.resultCode == 1) {
			this.activity.payInfo = (EstimatePayInfo) data
					.get("estimatePayInfo");
			this.activity.showPayInfo();
		} else {
			this.activity.showTip(this.activity.message);
			this.activity.elecInfo.setShowResult(true);
			this.activity.elecAdapter.notifyDataSetChanged();
		}
	}
}
