/*
 * Loads the next page of tasks for RouteManageIndexActivity. pageIndex is bumped on the calling
 * thread, and fetchTasks runs on a new thread. The result is appended and the list refreshed
 * through runOnUiThread, so taskList and the adapter are only touched on the UI thread.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.domain.RouteTaskInfo;

import java.util.List;

/** 下拉加载更多线程 */
class RouteManageIndexLoadMoreRunnable implements Runnable {

	RouteManageIndexLoadMoreRunnable(RouteManageIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Incremented before the worker starts, so fetchTasks requests the next page.
		activity.pageIndex++;
		new Thread() {
			public void run() {
				final List<RouteTaskInfo> loaded = activity.fetchTasks();
				activity.runOnUiThread(new Runnable() {
					public void run() {
						if (loaded != null) {
							activity.taskList.addAll(loaded);
						}
						activity.pullDownListView.onLoadMoreComplete();
						// With totalCount 25, 20 loaded rows keep loading more enabled, and 25
						// turns it off. A null page appends nothing.
						if (activity.taskList.size() < activity.totalCount) {
							activity.pullDownListView.setMore(true);
						} else {
							activity.pullDownListView.setMore(false);
						}
						activity.adapter.notifyDataSetChanged();
					}
				});
			}
		}.start();
	}

	final RouteManageIndexActivity activity;

}
