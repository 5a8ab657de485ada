/*
 * Receives the text result of an HTTP request made by AppraiseActivity and writes the outcome back
 * into that activity's fields. On failure it stores and shows the network-error string. On success
 * it parses the body with OrderApi.parsePayDetailList, fills remark, resultCode, resultMessage and
 * payDetails, and then shows either the order info or a tip.
 */
package com.ixsarix.android.elec.activity;

import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.OrderApi;

class AppraiseResponseHandler extends TextHttpResponseHandler {

	AppraiseResponseHandler(AppraiseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		// Any failure, whatever its status code, is reported with the same no-network message.
		activity.resultMessage = activity.getResources().getString(
				R.string.no_net_message_exception);
		activity.progressDialog.dismiss();
		activity.showTip(activity.resultMessage);
	}

	@Override
	public void onSuccess(int arg0, Header[] arg1, String arg2) {
		Map<String, Object> respMap = OrderApi.parsePayDetailList(arg2);
		activity.progressDialog.dismiss();
		activity.remark = (String) respMap.get("userId");
		// Integer.parseInt throws NumberFormatException if "result" is absent or not numeric, so
		// the body must carry it.
		activity.resultCode = Integer
				.parseInt((String) respMap.get("result"));
		// handleTimeout is checked before anything else is stored; when it returns true the
		// message, list and display steps are all skipped.
		if (activity.handleTimeout(activity.resultCode))
			return;
		activity.resultMessage = (String) respMap.get("remark");
		activity.payDetails = (List) respMap.get("list");
		// Only result code 1 shows the order info, and any other code shows the server's remark as
		// a tip.
		if (activity.resultCode != 1)
			activity.showTip(activity.resultMessage);
		else
			activity.showOrderInfo();
	}

	final AppraiseActivity activity;

}
