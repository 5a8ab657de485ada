/*
 * Handles an HTTP reply parsed by parseEstimatePay on the order detail screen. It dismisses the
 * loading dialog and reads the code. Unless handleTimeout takes that code, code 1 fills the order
 * result and any other code shows the message and marks the row shown. An HTTP failure shows only
 * the network tip.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.domain.EstimatePayInfo;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;

class CustomOrderInfoResponseHandler extends TextHttpResponseHandler{

	final CustomOrderInfoActivity activity;
	
	CustomOrderInfoResponseHandler(final CustomOrderInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFailure(final int statusCode, final Header[] headers,
			final String responseString, final Throwable throwable) {
		activity.loadingDialog.dismiss();
		activity.showTip(activity.getResources().getString(
				R.string.wdl_exception));
	}

	@Override
	public void onSuccess(final int statusCode, final Header[] headers,
			final String responseString) {
		activity.loadingDialog.dismiss();
		Map<String, Object> map = AccountApi
				.parseEstimatePay(responseString);
		activity.requestStatus = (Integer) map.get("rs");
		if (!activity.handleTimeout(activity.requestStatus)) {
			activity.message = (String) map.get("msg");
			if (activity.requestStatus == 1) {
				activity.payInfo = (EstimatePayInfo) map
						.get("estimatePayInfo");
				activity.fillOrderInfo();
			} else {
				activity.showTip(activity.message);
				// Marking displayState as shown makes the item listener ignore later taps on the
				// row.
				activity.displayState.setShowResult(true);
				activity.orderAdapter.notifyDataSetChanged();
			}
		}
	}
}
