/*
 * Handles the estimate response for the item in displayInfo, and both outcomes first dismiss the
 * progress dialog. Result 1 stores the parsed EstimatePayInfo and shows it. Any other result that
 * handleTimeout does not take shows the server message and marks the item as showing a result,
 * which makes DwxqElecInfoItemClickListener ignore later taps on it.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.domain.EstimatePayInfo;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;

class DwxqEstimateResponseHandler extends TextHttpResponseHandler {

	final DwxqCustomOrderInfoActivity activity;
	
	DwxqEstimateResponseHandler(DwxqCustomOrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		activity.progressDialog.dismiss();
		activity.showTip(activity.getResources().getString(
				R.string.connect_refused));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString) {
		activity.progressDialog.dismiss();
		Map<String, Object> dataMap = AccountApi
				.parseEstimatePay(responseString);
		// The parsed "rs" value is cast directly to Integer here.
		activity.resultCode = (Integer) dataMap.get("rs");
		if(!activity.handleTimeout(activity.resultCode)){
			activity.resultMessage = (String) dataMap.get("msg");
			if(activity.resultCode == 1){
				activity.payInfo = (EstimatePayInfo) dataMap.get("estimatePayInfo");
				activity.showEstimate();
			}else{
				activity.showTip(activity.resultMessage);
				activity.displayInfo.setShowResult(true);
				// The adapter is notified so the row redraws with its new result state.
				activity.infoAdapter.notifyDataSetChanged();
			}
		}
	}

}
