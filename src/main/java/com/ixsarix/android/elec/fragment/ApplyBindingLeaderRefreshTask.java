package com.ixsarix.android.elec.fragment;

class ApplyBindingLeaderRefreshTask implements Runnable {
    final ApplyBindingLeaderFragment fragment;

    ApplyBindingLeaderRefreshTask(ApplyBindingLeaderFragment paramApplyBindingLeaderFragment) {
        this.fragment = paramApplyBindingLeaderFragment;
    }

    @Override
    public void run() {
        this.fragment.companyItems.clear();
        this.fragment.pageIndex = 1;
        this.fragment.companyItems.addAll(this.fragment.loadCompanies());
        this.fragment.pullDownListView.onRefreshComplete();
        this.fragment.pullDownListView.setMore(true);
        if (this.fragment.companyItems.size() < 10) {
            this.fragment.pullDownListView.setMore(false);
        }
        this.fragment.adapter.notifyDataSetChanged();
    }
}
