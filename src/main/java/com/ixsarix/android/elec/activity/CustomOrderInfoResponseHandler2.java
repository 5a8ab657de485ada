/*
 * Receives the estimate-and-pay reply for the selected list item on the custom order screen. Both
 * callbacks dismiss the loading dialog first. A parsed result code of 1 stores the pay info and
 * shows the order detail; any other code shows the server message and marks the panel as showing
 * its result.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.domain.EstimatePayInfo;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;

class CustomOrderInfoResponseHandler2 extends TextHttpResponseHandler {

	final PdfxjCustomOrderInfoActivity activity;

	CustomOrderInfoResponseHandler2(PdfxjCustomOrderInfoActivity pdAvtivity) {
		activity = pdAvtivity;
	}

	@Override
	public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
		activity.progressDialog.dismiss();
		activity.showTip(activity.getResources().getString(R.string.network_error));
	}

	@Override
	public void onSuccess(int arg0, Header[] arg1, String arg2) {
		activity.progressDialog.dismiss();
		Map<String, Object> resultMap = AccountApi.parseEstimatePay(arg2);
		activity.loadState = (Integer) resultMap.get("rs");
		// handleTimeout decides first, and when it returns true nothing else here runs.
		if (!activity.handleTimeout(activity.loadState)) {
			activity.errorMessage = (String) resultMap.get("msg");
			if (activity.loadState == 1) {
				activity.payInfo = (EstimatePayInfo) resultMap.get("estimatePayInfo");
				activity.showOrderDetail();
			} else {
				activity.showTip(activity.errorMessage);
				activity.elecInfoPanel.setShowResult(true);
				activity.elecInfoAdapter.notifyDataSetChanged();
			}
		}
	}

}
