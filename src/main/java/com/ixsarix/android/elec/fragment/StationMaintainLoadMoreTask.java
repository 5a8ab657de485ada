/*
 * Appends the next page of companies on load-more, all on the calling thread. pageIndex advances
 * first, then the loaded rows are appended. Load-more stays on only while fewer rows than
 * totalCount are held; e.g. 20 of 35 keeps it on.
 */
package com.ixsarix.android.elec.fragment;

class StationMaintainLoadMoreTask implements Runnable {
    final StationMaintainFragment fragment;

    StationMaintainLoadMoreTask(StationMaintainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.pageIndex = (1 + this.fragment.pageIndex);
        this.fragment.items.addAll(this.fragment.loadCompanies());
        this.fragment.pullDownListView.onLoadMoreComplete();
        if (this.fragment.items.size() < this.fragment.totalCount) {
            this.fragment.pullDownListView.setMore(true);
        } else {
            this.fragment.pullDownListView.setMore(false);
        }
        this.fragment.adapter.notifyDataSetChanged();
    }
}
