/*
 * Opens SubstationRoomPollingActivity with inType 1, empty dates, and the activity's fromType and
 * stationType. It then finishes RouteManageActivity so it leaves the back stack.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

/** 提交按钮点击监听器 */
class RouteManageNextClickListener implements View.OnClickListener {

	RouteManageNextClickListener(RouteManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SubstationRoomPollingActivity.class);
		intent.putExtra("inType", 1);
		intent.putExtra("startDateStr", "");
		intent.putExtra("endDateStr", "");
		intent.putExtra("fromType", activity.fromType);
		intent.putExtra("stationType", activity.stationType);
		activity.startActivity(intent);
		activity.finish();
	}

	final RouteManageActivity activity;

}
