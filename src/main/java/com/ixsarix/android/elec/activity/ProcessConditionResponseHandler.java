/*
 * Handles the order result list reply for the process condition screen, then applies the same
 * display steps as ProcessConditionListHandler directly in the callback. Parse errors map to -10
 * for a refused connection and 500 otherwise; the adapter is still built from whatever list the
 * activity already holds.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.OrderResultAdapter;
import com.ixsarix.android.elec.api.OrderApi;
import com.ixsarix.android.elec.common.ListHeightUtil;
import com.ixsarix.android.elec.domain.OrderResult;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class ProcessConditionResponseHandler extends TextHttpResponseHandler {

	final ProcessConditionActivity activity;

	ProcessConditionResponseHandler(ProcessConditionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
		// On a network failure the list is not built; only the error tip appears.
		activity.dialog.dismiss();
		activity.showTip(activity.getResources().getString(R.string.network_error));
	}

	@Override
	public void onSuccess(int arg0, Header[] arg1, String arg2) {
		try {
			Map<String, Object> resultMap = OrderApi.parseOrderResults(arg2);
			activity.resultCode = Integer.parseInt((resultMap.get("result").toString()));
			// A true handleTimeout return skips the list display and leaves the dialog as it is.
			if (activity.handleTimeout(activity.resultCode)) {
				return;
			}
			activity.orderResults = (List<OrderResult>) resultMap.get("rsList");
		} catch (HttpHostConnectException e) {
			activity.resultCode = -10;
			e.printStackTrace();
		} catch (Exception e) {
			activity.resultCode = 500;
			e.printStackTrace();
		}
		activity.adapter = new OrderResultAdapter(activity.orderResults, activity, R.layout.orderresultitemtwo);
		activity.orderListView.setAdapter(activity.adapter);
		ListHeightUtil.setListViewHeight(activity.orderListView);
		// Example: result 1 with zero entries becomes 2, so the dialog shows state 2 instead of an
		// empty list.
		if ((1 == activity.resultCode) && ((activity.orderResults == null) || (activity.orderResults.size() == 0))) {
			activity.resultCode = 2;
		}
		activity.dialog.dismiss();
		if (activity.resultCode != 1) {
			activity.dialog.showState(activity.resultCode);
		}
	}

}
