/*
 * Handles the server reply for service types. On success it stores the list on the fragment and
 * puts a new ServiceTypeAdapter on the service grid; otherwise it shows the server's remark.
 * Timeouts are handed to the fragment, and a network failure only closes the progress dialog.
 */
package com.ixsarix.android.elec.fragment;

import com.ixsarix.android.elec.api.ServiceApi;
import com.ixsarix.android.elec.domain.ServiceType;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;

class ServiceListResponseHandler extends TextHttpResponseHandler {
	final HomeFragment fragment;

	ServiceListResponseHandler(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		// No tip is shown on failure; the grid keeps whatever adapter it had.
		fragment.progressDialog.dismiss();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString) {
		fragment.progressDialog.dismiss();

		try {
			Map rlt = ServiceApi.parseServiceTypes(responseString);
			// "result" may come back as a string or a number, since it goes through toString and
			// parseInt; a non-numeric value throws and is only logged.
			fragment.resultCode = Integer.parseInt(rlt.get("result")
					.toString());
			if (fragment.handleTimeout(fragment.resultCode))
				return;
			fragment.statusMessage = rlt.get("remark").toString();

			if (fragment.resultCode == 1) {
				// The list is read under the "severList" key.
				fragment.serviceTypes = (List<ServiceType>) rlt
						.get("severList");
				ServiceTypeAdapter adapter = new ServiceTypeAdapter(
						fragment);
				fragment.serviceGrid.setAdapter(adapter);
			} else {
				fragment.showTip(fragment.statusMessage);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
