/*
 * Opens RouteManageSearchActivity with the activity's stationType and fromType. It passes
 * activityType "RouteManageIndexActivity", which the search submit button compares to choose
 * RouteManageIndexActivity as its target.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

/** 筛选条件按钮点击监听器 */
class RouteManageSearchClickListener implements View.OnClickListener {

	RouteManageSearchClickListener(RouteManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, RouteManageSearchActivity.class);
		intent.putExtra("activityType", "RouteManageIndexActivity");
		intent.putExtra("stationType", activity.stationType);
		intent.putExtra("fromType", activity.fromType);
		activity.startActivity(intent);
	}

	final RouteManageActivity activity;

}
