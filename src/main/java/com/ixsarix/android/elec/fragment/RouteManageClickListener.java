/*
 * Opens RouteManageSearchActivity from the polling station screen. The launch is tagged with
 * activityType "RouteManageActivity" and forwards stationType and fromType from the fragment's
 * pollingActivity.
 */
package com.ixsarix.android.elec.fragment;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.RouteManageSearchActivity;

class RouteManageClickListener implements View.OnClickListener {
	final PollingStationFragment mPollingstationFragment;
	
	RouteManageClickListener(PollingStationFragment pollingStationFragment) {
		mPollingstationFragment = pollingStationFragment;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(mPollingstationFragment.activity, RouteManageSearchActivity.class);
		intent.putExtra("activityType", "RouteManageActivity");
		intent.putExtra("stationType", mPollingstationFragment.pollingActivity.stationType);
		intent.putExtra("fromType", mPollingstationFragment.pollingActivity.fromType);
		// Started from the fragment with startActivity and no request code, so no result comes
		// back.
		mPollingstationFragment.startActivity(intent);
	}
}
