/*
 * Handles a page of service search results. On result 1 the new items are added to the activity's
 * serviceDetails, the count caption is updated, the adapter is pointed at that accumulated list
 * and the map markers are refreshed. Any other result shows the server's remark, and failures show
 * a network message.
 */
package com.ixsarix.android.elec.activity;

import android.view.ViewGroup;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.ServiceApi;
import com.ixsarix.android.elec.domain.ServiceTypeDetail;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;

class ServiceTypeListResponseHandler extends TextHttpResponseHandler {
	final ServiceTypeListActivity activity;

	ServiceTypeListResponseHandler(ServiceTypeListActivity serviceTypeListActivity) {
		this.activity = serviceTypeListActivity;
	}

	@Override
	public void onFailure(int i, Header[] headers, String responseString,
			Throwable throwable) {
		String message = activity.getResources().getString(R.string.network_failed);
		activity.alertPopup.show(activity, (ViewGroup) activity.findViewById(R.id.popup_alert), message);
	}

	@Override
	public void onSuccess(int i, Header[] headers, String responseString) {
		try {
			Map<String, Object> map = ServiceApi.parseServiceDetails(responseString);
			List<ServiceTypeDetail> serviceTypeList = (List<ServiceTypeDetail>) map
					.get("serviceTypeList");
			int result = Integer.parseInt((String) map.get("result"));
			String remark = (String) map.get("remark");
			if (result == 1) {
				// Results are added rather than replaced, so every successful response grows the
				// list and the count shown.
				activity.serviceDetails.addAll(serviceTypeList);
				// The service_detail_count format string gets the service name and the running
				// total as strings, for example name "X" and 12 items.
				String countString = String.format(activity.getResources().getString(
						R.string.service_detail_count), new Object[] { activity.serviceName,
						"" + activity.serviceDetails.size() });
				activity.searchingText.setText(countString);
				// Setting the adapter's list back to serviceDetails also restores the full list
				// after the detail view had narrowed it to one item.
				activity.serviceTypeAdapter.setServiceTypes(activity.serviceDetails);
				// Markers are refreshed before the list is notified, so both show the same
				// accumulated list.
				activity.refreshMarkers();
				activity.serviceTypeAdapter.notifyDataSetChanged();
			} else {
				activity.alertPopup.show(activity, (ViewGroup) activity.findViewById(R.id.popup_alert), remark);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
