/*
 * Opens TaskTimeActivity in "dateTime" mode for a result. Request code 42 tells this end-time pick
 * apart from the start-time pick, which uses 41.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

/** 任务结束时间点击监听器 */
class RouteManageSearchEndTimeClickListener implements View.OnClickListener {

	RouteManageSearchEndTimeClickListener(RouteManageSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, TaskTimeActivity.class);
		intent.putExtra("inType", "dateTime");
		activity.startActivityForResult(intent,
				42);
	}

	final RouteManageSearchActivity activity;

}
