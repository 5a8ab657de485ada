/*
 * Opens RouteManageActivity with inType 1 and empty start and end dates. The search submit button
 * instead sends inType 0 with chosen dates.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

/** 管路线按钮点击监听器 */
class RouteManageIndexRouteClickListener implements View.OnClickListener {

	RouteManageIndexRouteClickListener(RouteManageIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, RouteManageActivity.class);
		intent.putExtra(
				"inType",
				1);
		intent.putExtra(
				"startDateStr", "");
		intent.putExtra(
				"endDateStr", "");
		activity.startActivity(intent);
	}

	final RouteManageIndexActivity activity;

}
