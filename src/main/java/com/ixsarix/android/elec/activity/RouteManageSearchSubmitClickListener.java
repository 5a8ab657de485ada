/*
 * Validates the chosen start and end dates and opens the task list with them. The target activity
 * is chosen by activityType, and the screen's stationType and fromType are passed along.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixsarix.android.elec.common.StringUtils;

/** 提交按钮点击监听器 */
class RouteManageSearchSubmitClickListener implements View.OnClickListener {

	RouteManageSearchSubmitClickListener(RouteManageSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// activityType must be non-null. "RouteManageIndexActivity" targets the index screen, and
		// any other value targets SubstationRoomPollingActivity.
		if (activity.activityType.equals("RouteManageIndexActivity"))
			intent = new Intent(activity, RouteManageIndexActivity.class);
		else
			intent = new Intent(activity, SubstationRoomPollingActivity.class);
		// The dates are stored in the activity before validation, so they stay set even when the
		// submit is rejected.
		activity.startDateStr = activity.startDateEdit.getText().toString();
		activity.endDateStr = activity.endDateEdit.getText().toString();
		// 任务开始时间
		if (StringUtils.isEmpty(activity.startDateStr)) {
			Toast.makeText(activity, "请选择任务开始时间！", Toast.LENGTH_SHORT).show();
			return;
		}
		// 任务结束时间
		if (StringUtils.isEmpty(activity.endDateStr)) {
			Toast.makeText(activity, "请选择任务结束时间！", Toast.LENGTH_SHORT).show();
			return;
		}
		intent.putExtra("startDateStr", activity.startDateStr);
		intent.putExtra("endDateStr", activity.endDateStr);
		// inType 0 is sent here together with the chosen dates, whereas the route and next buttons
		// send 1 with empty dates.
		intent.putExtra("inType", 0);
		intent.putExtra("stationType", activity.stationType);
		intent.putExtra("fromType", activity.fromType);
		activity.startActivity(intent);
	}

	final RouteManageSearchActivity activity;

}
