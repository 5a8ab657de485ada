/*
 * Reloads the first page of route tasks. pageIndex is reset to 1 and requestTaskList runs on a new
 * thread. The result is posted to the fragment's handler, which replaces taskList, builds a new
 * RouteTaskAdapter and updates the content state and pull-down indicators.
 */
package com.ixsarix.android.elec.fragment;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.RouteTaskAdapter;
import com.ixsarix.android.elec.domain.RouteTaskInfo;

import java.util.List;

class PollingStationRefreshTask implements Runnable {
	final PollingStationFragment mPollingstationFragment;
	PollingStationRefreshTask(PollingStationFragment pollingStationFragment) {
		mPollingstationFragment = pollingStationFragment;
	}

	@Override
    public void run() {
		// Reset before the worker starts so requestTaskList fetches page 1.
		mPollingstationFragment.pageIndex = 1;
		new Thread() {
			public void run() {
				final List<RouteTaskInfo> newTasks = mPollingstationFragment.requestTaskList();
				mPollingstationFragment.handler.post(new Runnable() {
					public void run() {
						if (mPollingstationFragment.taskList != null) {
							// The old list is emptied and then replaced by the new list object, so
							// anything still holding the old reference sees it empty.
							mPollingstationFragment.taskList.clear();
						}
						mPollingstationFragment.taskList = newTasks;
						mPollingstationFragment.pollingAdapter = new RouteTaskAdapter(mPollingstationFragment.taskList, mPollingstationFragment.activity, R.layout.route_task_item, mPollingstationFragment.pollingActivity.inType,
								mPollingstationFragment.pollingActivity.startDate, mPollingstationFragment.pollingActivity.endDate, "index", mPollingstationFragment.pollingActivity.stationType, mPollingstationFragment.pollingActivity.fromType);
						// A null or empty result shows state 2 instead of the content.
						if (mPollingstationFragment.taskList != null && mPollingstationFragment.taskList.size() != 0) {
							mPollingstationFragment.dataManager.showContent();
						} else {
							mPollingstationFragment.dataManager.showState(2);
						}
						mPollingstationFragment.pullDownListView.finishRefresh();
						// Load more is offered only when the total exceeds one page: totalCount 12
						// with pageSize 10 enables it, and 10 disables it. totalCount is read
						// after requestTaskList has returned.
						if (mPollingstationFragment.totalCount <= mPollingstationFragment.pageSize) {
							mPollingstationFragment.pullDownListView.setMore(false);
						} else {
							mPollingstationFragment.pullDownListView.setMore(true);
						}
						mPollingstationFragment.listView.setAdapter(mPollingstationFragment.pollingAdapter);
					}
				});
			}
		}.start();
    }
}
