/*
 * Opens TaskTimeActivity in "dateTime" mode for a result. Request code 41 tells this start-time
 * pick apart from the end-time pick, which uses 42.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

/** 任务开始时间点击监听器 */
class RouteManageSearchStartTimeClickListener implements View.OnClickListener {

	RouteManageSearchStartTimeClickListener(RouteManageSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, TaskTimeActivity.class);
		intent.putExtra("inType", "dateTime");
		activity.startActivityForResult(intent,
				41);
	}

	final RouteManageSearchActivity activity;

}
