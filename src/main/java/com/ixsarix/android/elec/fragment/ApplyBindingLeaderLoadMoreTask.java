package com.ixsarix.android.elec.fragment;

class ApplyBindingLeaderLoadMoreTask implements Runnable {
    final ApplyBindingLeaderFragment fragment;

    ApplyBindingLeaderLoadMoreTask(ApplyBindingLeaderFragment paramApplyBindingLeaderFragment) {
        this.fragment = paramApplyBindingLeaderFragment;
    }

    @Override
    public void run() {
        this.fragment.pageIndex = (1 + this.fragment.pageIndex);
        this.fragment.companyItems.addAll(this.fragment.loadCompanies());
        this.fragment.pullDownListView.onLoadMoreComplete();
        if (this.fragment.companyItems.size() < this.fragment.totalCount) {
            this.fragment.pullDownListView.setMore(true);
        } else {
            this.fragment.pullDownListView.setMore(false);
        }
        this.fragment.adapter.notifyDataSetChanged();
    }
}
