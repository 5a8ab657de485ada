/*
 * Async HTTP callback for the estimate request. A network failure dismisses the wait dialog and
 * shows the network message. A response is parsed by AccountApi.parseEstimatePay, where "rs"
 * becomes resultCode and "msg" becomes remark. Code 1 stores the EstimatePayInfo and fills the
 * estimate.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.domain.EstimatePayInfo;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;

class SbshCustomOrderResponseHandler extends TextHttpResponseHandler {
	final SbshCustomOrderInfoActivity activity;
	
	SbshCustomOrderResponseHandler(SbshCustomOrderInfoActivity activity){
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		activity.progressDialog.dismiss();
		activity.showTip(activity.getResources().getString(R.string.reminder_networkerror));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString) {
		activity.progressDialog.dismiss();
		Map<String, Object> map = AccountApi.parseEstimatePay(responseString);
		activity.resultCode = (Integer) map.get("rs");
		// handleTimeout sees the code first; when it returns true, the method stops before remark
		// or the estimate are touched.
		if(activity.handleTimeout(activity.resultCode))
		{
			return;
		}
		activity.remark = (String) map.get("msg");
		if(activity.resultCode == 1) {
			activity.estimatePayInfo = (EstimatePayInfo) map.get("estimatePayInfo");
			activity.fillEstimate();
		} else {
			activity.showTip(activity.remark);
			// On any code other than 1, the entry is marked as showing its result, so
			// SbshCustomOrderItemClickListener ignores later taps on it.
			activity.elecInfo.setShowResult(true);
			activity.estimateAdapter.notifyDataSetChanged();
		}
	}
}
