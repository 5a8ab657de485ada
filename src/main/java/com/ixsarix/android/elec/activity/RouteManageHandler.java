/*
 * Binds RouteManageActivity's task list on the UI thread after RouteManageLoadThread has filled
 * activity.taskList; the message contents are not read.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.RouteTaskAdapter;
import com.ixsarix.android.elec.common.ListHeightUtil;

/** 界面渲染句柄 */
class RouteManageHandler extends Handler {

	RouteManageHandler(RouteManageActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Passes an empty tag and the activity's own fromType, where the index screen's handler
		// passes "index" and 1.
		activity.adapter = new RouteTaskAdapter(activity.taskList, activity,
				R.layout.layout_task_item2, activity.inType, activity.startDateStr,
				activity.endDateStr, "", activity.stationType, activity.fromType);
		activity.listView.setAdapter(activity.adapter);
		// Called after setAdapter, so it works on the new adapter.
		ListHeightUtil.setListViewHeight(activity.listView);
		// A null or empty list sets result to 2, which shows commonAd with that code, and a
		// non-empty list sets 1 and hides it.
		if ((activity.taskList == null) || (activity.taskList.size() == 0))
			activity.result = 2;
		else {
			activity.result = 1;
			activity.commonAd.hide();
		}
		if ((activity.result != null)
				&& (activity.result != 1))
			activity.commonAd.show(activity.result);
		// Runs after taskList is bound, and the pull-down list is made visible last.
		activity.updateLoadMore();
		activity.pullDownListView.setVisibility(View.VISIBLE);
	}

	final RouteManageActivity activity;

}
