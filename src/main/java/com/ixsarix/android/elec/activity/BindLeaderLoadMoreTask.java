package com.ixsarix.android.elec.activity;

class BindLeaderLoadMoreTask implements Runnable {
	final BindLeaderListActivity activity;

	BindLeaderLoadMoreTask(final BindLeaderListActivity parent) {
		this.activity = parent;
	}

	@Override
	public void run() {
		this.activity.pageNo++;
		this.activity.dataList.addAll(this.activity.loadCompanies());
		this.activity.pullDownListView.finishLoadMore();
		if (this.activity.dataList.size() < this.activity.totalCount) {
			this.activity.pullDownListView.setMore(true);
		} else {
			this.activity.pullDownListView.setMore(false);
		}
		this.activity.adapter.notifyDataSetChanged();
	}
}
