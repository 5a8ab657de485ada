/*
 * Loads a custom order's details into DwxqCustomOrderInfoActivity by parsing the response into
 * resultCode, resultMessage, the order header and its item list. On result 1 it fills the header
 * text views, binds ElecInfoAdapter4 to the item list and installs DwxqElecInfoItemClickListener,
 * which uses this handler to reach the activity. On any other result it shows the message, if
 * there is one. A refused host connection becomes -10 and any other parse error becomes 500.
 * Neither case sets a message, so a tip appears only if a message was stored earlier.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.ElecInfoAdapter4;
import com.ixsarix.android.elec.api.OrderApi;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.ElecInfo;
import com.ixsarix.android.elec.domain.OrderInfoCustom;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class DwxqOrderInfoResponseHandler extends TextHttpResponseHandler {

	final DwxqCustomOrderInfoActivity activity;
	
	 DwxqOrderInfoResponseHandler(DwxqCustomOrderInfoActivity activity){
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
		try {
			Map<String, Object> dataMap = OrderApi.parseCustomOrder(
					responseString);
			activity.resultCode = Integer.parseInt((String) dataMap
					.get("rs"));
			// When handleTimeout takes the code, the method returns before any view is touched.
			if (!activity.handleTimeout(activity.resultCode)) {
				activity.resultMessage = (String) dataMap.get("msg");
				if (activity.resultCode == 1) {
					activity.orderInfo=(OrderInfoCustom) dataMap
							.get("orderInfoCustom");
					activity.elecInfoList = (List<ElecInfo>) dataMap
							.get("elecInfoList");
				}			
			} else{
				return;
			}
		} catch (HttpHostConnectException e) {
			activity.resultCode = -10;
			e.printStackTrace();
		} catch (Exception e) {
			activity.resultCode = 500;
			e.printStackTrace();
		}
		if (activity.resultCode == 1) {
			// An empty release date leaves the view's existing text in place.
			if(!StringUtils.isEmpty(activity.orderInfo.getReleaseDate())){
				activity.projectNameView.setText(activity.orderInfo.getReleaseDate());
			}			
			activity.orderNumberView.setText(activity.orderInfo.getOrderNo());
			activity.projectView.setText(activity.orderInfo.getAddress());
			activity.customerView.setText(activity.orderInfo.getEstimatedCost());
			activity.statusView.setText(activity.orderInfo.getContent());
			
			activity.infoAdapter = new ElecInfoAdapter4(activity.elecInfoList, activity);
			activity.elecList.setAdapter(activity.infoAdapter);

			activity.elecList
					.setOnItemClickListener(new DwxqElecInfoItemClickListener(this));
		} else {
			if (!StringUtils.isEmpty(activity.resultMessage))
				activity.showTip(activity.resultMessage);
		}
	}

}
