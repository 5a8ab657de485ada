/*
 * Loads the next page of route tasks. It advances pageIndex, fetches with requestTaskList on a new
 * thread, and posts back to the fragment's handler to append the results, end the load-more
 * indicator and notify the adapter.
 */
package com.ixsarix.android.elec.fragment;

import com.ixsarix.android.elec.domain.RouteTaskInfo;

import java.util.List;

class PollingStationLoadMoreTask implements Runnable {
	final PollingStationFragment mPollingstationFragment;
	PollingStationLoadMoreTask(PollingStationFragment pollingStationFragment) {
		mPollingstationFragment = pollingStationFragment;
	}

	@Override
    public void run() {
		// Incremented on the calling thread before the worker starts, so requestTaskList reads the
		// new page number.
		mPollingstationFragment.pageIndex++;
		new Thread() {
			public void run() {
				final List<RouteTaskInfo> moreTasks = mPollingstationFragment.requestTaskList();
				mPollingstationFragment.handler.post(new Runnable() {
					public void run() {
						if (moreTasks != null) {
							mPollingstationFragment.taskList.addAll(moreTasks);
						}
						mPollingstationFragment.pullDownListView.finishLoadMore();
						// More stays on while loaded rows are fewer than totalCount, e.g. 30 of 31
						// keeps it on and 31 of 31 turns it off.
						if (mPollingstationFragment.taskList.size() < mPollingstationFragment.totalCount) {
							mPollingstationFragment.pullDownListView.setMore(true);
						} else {
							mPollingstationFragment.pullDownListView.setMore(false);
						}
						mPollingstationFragment.pollingAdapter.notifyDataSetChanged();
					}
				});
			}
		}.start();
    }
}
