package com.ixsarix.android.elec.fragment;

class PollingStationLoadMoreTask implements Runnable {
	final PollingStationFragment mPollingstationFragment;
	PollingStationLoadMoreTask(PollingStationFragment pollingStationFragment) {
		mPollingstationFragment = pollingStationFragment;
	}

	@Override
    public void run() {
		mPollingstationFragment.pageIndex++;
		mPollingstationFragment.taskList.addAll(mPollingstationFragment.requestTaskList());
		mPollingstationFragment.pullDownListView.finishLoadMore();
		if (mPollingstationFragment.taskList.size() < mPollingstationFragment.totalCount) {
			mPollingstationFragment.pullDownListView.setMore(true);
		} else {
			mPollingstationFragment.pullDownListView.setMore(false);
		}
		mPollingstationFragment.pollingAdapter.notifyDataSetChanged();
    }
}
