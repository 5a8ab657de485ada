/*
 * Turns the reply to ActiveCenterActivity's activity-list request into screen updates. Both
 * outcomes first dismiss the activity's progress dialog. A failure shows the timeout text. A
 * success parses the body and lets handleTimeout claim the code first; after that, code 1 stores
 * the activities and builds the adapter, and any other code shows msg.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.ActivityApi;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;

class ActiveCenterResponseHandler extends TextHttpResponseHandler {
	final ActiveCenterActivity activity;

			ActiveCenterResponseHandler(ActiveCenterActivity activity) {
				this.activity = activity;
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable e) {
				activity.progressDialog.dismiss();
				//show time out message to client
				activity.showTip(activity.getResources().getString(R.string.text_time_out));
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String responseString) {
				activity.progressDialog.dismiss();
				// parse the result
				Map<String, Object> map = ActivityApi.parseActivityResponse(responseString);
				int result = (Integer) map.get("result");
				// handleTimeout is asked first, so a code it claims never reaches the success
				// branch or the message branch.
				if (activity.handleTimeout(result)) {
					// do nothing
				} else if (result == 1) {
					// load success
					activity.activityList = (List) map.get("activities");
					activity.initAdapter();
				} else {
					// show error message to client
					String errorMessage = (String) map.get("msg");
					activity.showTip(errorMessage);
				}
			}
}
