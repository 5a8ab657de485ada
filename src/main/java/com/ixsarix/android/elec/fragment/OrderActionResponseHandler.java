/*
 * Handles the asynchronous HTTP reply to an order action for OrderManagerFragment. It dismisses
 * the progress dialog, parses the reply into the fragment's resultCode and resultMessage, and
 * shows that message as a tip. On code 1 it updates the row at index operationType and refreshes
 * the adapter.
 */
package com.ixsarix.android.elec.fragment;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.OrderApi;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class OrderActionResponseHandler extends TextHttpResponseHandler {
	final OrderManagerFragment mOrdermanagerFragment;
	
	OrderActionResponseHandler(OrderManagerFragment orderManagerFragment) {
		mOrdermanagerFragment = orderManagerFragment;
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		// A transport failure shows only the network tip and leaves resultCode, resultMessage and
		// the rows untouched.
		mOrdermanagerFragment.progressDialog.dismiss();
		mOrdermanagerFragment.showTip(mOrdermanagerFragment.getResources().getString(R.string.network_is_not_connected));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		mOrdermanagerFragment.progressDialog.dismiss();
		try {
			Map<String, String> resultList = OrderApi.parseResultRows(responseString);
			
			mOrdermanagerFragment.resultCode = Integer.parseInt(resultList.get("result"));
			// When handleTimeout claims the code, the method returns before any tip or row update.
			if (mOrdermanagerFragment.handleTimeout(mOrdermanagerFragment.resultCode)) {
				return;
			}
			
			mOrdermanagerFragment.resultMessage = resultList.get("remark");
			
		} catch (HttpHostConnectException e) {
			mOrdermanagerFragment.resultCode = -10;
			mOrdermanagerFragment.resultMessage = mOrdermanagerFragment.getResources().getString(R.string.network_is_not_connected);
			e.printStackTrace();
		} catch (Exception e) {
			mOrdermanagerFragment.resultCode = 500;
			mOrdermanagerFragment.resultMessage = mOrdermanagerFragment.getResources().getString(R.string.service_error);
			e.printStackTrace();
		}
		mOrdermanagerFragment.showTip(mOrdermanagerFragment.resultMessage);
		
		if (mOrdermanagerFragment.resultCode == 1) {
			// operationType is used as the index into orderList, so it must point at the row the
			// action was sent for. The row gets status "2", user state "10" and a new state name.
			mOrdermanagerFragment.orderList.get(mOrdermanagerFragment.operationType).setOrderStatus("2");
			mOrdermanagerFragment.orderList.get(mOrdermanagerFragment.operationType).setOrderUserState("10");
			mOrdermanagerFragment.orderList.get(mOrdermanagerFragment.operationType).setOrderUserStateName("处理结果");
			mOrdermanagerFragment.orderAdapter.notifyDataSetChanged();
		}
		
	}
}
