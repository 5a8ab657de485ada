/*
 * Handles pull-to-refresh for the company list on the calling thread. items is cleared, pageIndex
 * reset to 1, the first page loaded and the list redrawn.
 */
package com.ixsarix.android.elec.fragment;

class StationMaintainRefreshTask implements Runnable {
    final StationMaintainFragment fragment;

    StationMaintainRefreshTask(StationMaintainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.items.clear();
        this.fragment.pageIndex = 1;
        this.fragment.items.addAll(this.fragment.loadCompanies());
        this.fragment.pullDownListView.onRefreshComplete();
        this.fragment.pullDownListView.setMore(true);
        // Fewer than 10 rows means there is no further page; e.g. 6 rows turn load-more off. An
        // empty list also shows emptyLayout.
        if (this.fragment.items.size() < 10) {
            this.fragment.pullDownListView.setMore(false);
        }
        if (this.fragment.items.size() == 0) {
            this.fragment.emptyLayout.setVisibility(0);
        } else {
            this.fragment.emptyLayout.setVisibility(8);
        }
        this.fragment.adapter.notifyDataSetChanged();
    }
}
