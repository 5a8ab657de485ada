/*
 * Opens RouteManageSearchActivity with the activity's stationType and fromType. It passes
 * activityType "RouteManageIndexActivity", which RouteManageSearchSubmitClickListener compares to
 * send the search to RouteManageIndexActivity.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

/** 搜索按钮点击监听器 */
class RouteInfoSearchClickListener implements View.OnClickListener {

	RouteInfoSearchClickListener(RouteInfoActivity activity) {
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

	final RouteInfoActivity activity;

}
