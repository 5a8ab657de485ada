package com.ixsarix.android.elec.fragment;

class PollingStationLoadMoreTask implements Runnable {
	final PollingStationFragment mPollingstationFragment;
	PollingStationLoadMoreTask(PollingStationFragment pollingStationFragment) {
		mPollingstationFragment = pollingStationFragment;
	}

	@Override
    public void run() {
		mPollingstationFragment.pageIndex++;
		new Thread() {
			public void run() {
				java.util.Collection moreTasks = mPollingstationFragment.requestTaskList();
				mPollingstationFragment.handler.post(new Runnable() {
					public void run() {
						if (moreTasks != null) {
							mPollingstationFragment.taskList.addAll(moreTasks);
						}
						mPollingstationFragment.pullDownListView.finishLoadMore();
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
