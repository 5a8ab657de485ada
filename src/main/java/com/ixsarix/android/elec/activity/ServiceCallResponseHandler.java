/*
 * Handles the server's reply to the detail request sent before a call. A result of 1 starts a
 * phone call to the number held by this handler; anything else shows the server's remark in the
 * alert popup.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.ServiceApi;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;

class ServiceCallResponseHandler extends TextHttpResponseHandler {
	final ServiceTypeListActivity activity;
	final String telNumber;

	ServiceCallResponseHandler(ServiceTypeListActivity serviceTypeListActivity, String telNumber) {
		this.activity = serviceTypeListActivity;
		this.telNumber = telNumber;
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
			Map<String, String> map = ServiceApi.parseResult(responseString);
			int result = Integer.parseInt((String) map.get("result"));
			String remark = (String) map.get("remark");
			if (result == 1) {
				// ACTION_CALL dials straight away rather than opening the dialer.
				Intent callIntent = new Intent("android.intent.action.CALL",
						Uri.parse("tel:" + this.telNumber));
				activity.startActivity(callIntent);
			} else {
				activity.alertPopup.show(activity, (ViewGroup) activity.findViewById(R.id.popup_alert), remark);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
