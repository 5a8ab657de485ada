package com.ixsarix.android.elec.activity;

class BindLeaderRefreshTask implements Runnable {
	final BindLeaderListActivity activity;

	BindLeaderRefreshTask(final BindLeaderListActivity parent) {
		this.activity = parent;
	}

	@Override
	public void run() {
		this.activity.dataList.clear();
		this.activity.pageNo = 1;
		this.activity.dataList.addAll(this.activity.loadCompanies());

		this.activity.pullDownListView.finishRefresh();
		this.activity.pullDownListView.setMore(true);
		if (this.activity.dataList.size() < 10) {
			this.activity.pullDownListView.setMore(false);
		}
		this.activity.adapter.notifyDataSetChanged();
	}
}
