/*
 * Reloads the first page of tasks for RouteManageIndexActivity. pageIndex is reset to 1 before
 * fetchTasks runs on a new thread, and the UI-thread callback swaps in the new list with a fresh
 * adapter.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.RouteTaskAdapter;
import com.ixsarix.android.elec.domain.RouteTaskInfo;

import java.util.List;

/** 下拉刷新线程 */
class RouteManageIndexRefreshRunnable implements Runnable {

	RouteManageIndexRefreshRunnable(RouteManageIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.pageIndex = 1;
		new Thread() {
			public void run() {
				final List<RouteTaskInfo> newTasks = activity.fetchTasks();
				activity.runOnUiThread(new Runnable() {
					public void run() {
						// The old list is emptied and then replaced by the fetched one, which may
						// be null.
						if (activity.taskList != null)
							activity.taskList.clear();
						activity.taskList = newTasks;
						activity.adapter = new RouteTaskAdapter(activity.taskList, activity,
								R.layout.layout_task_item2, activity.inType, activity.startDateStr,
								activity.endDateStr, "index", activity.stationType, 1);
						// A null or empty result shows commonAd with code 2; otherwise it is
						// hidden.
						if ((activity.taskList == null) || (activity.taskList.size() == 0))
							activity.commonAd
									.show(2);
						else
							activity.commonAd.hide();
						activity.pullDownListView.onRefreshComplete();
						// Decided by totalCount against pageSize: with pageSize 10, totalCount 10
						// disables loading more and 11 enables it.
						if (activity.totalCount <= activity.pageSize) {
							activity.pullDownListView.setMore(false);
						} else {
							activity.pullDownListView.setMore(true);
						}
						activity.listView.setAdapter(activity.adapter);
					}
				});
			}
		}.start();
	}

	final RouteManageIndexActivity activity;

}
