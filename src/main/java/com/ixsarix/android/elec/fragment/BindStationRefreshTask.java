package com.ixsarix.android.elec.fragment;

class BindStationRefreshTask implements Runnable {
    final BindStationFragment fragment;

    BindStationRefreshTask(BindStationFragment paramBindStationFragment) {
        this.fragment = paramBindStationFragment;
    }

    @Override
    public void run() {
        if (this.fragment.stations != null) {
            this.fragment.stations.clear();
        }
        this.fragment.stations.addAll(this.fragment.loadStations());
        this.fragment.pullDownListView.onRefreshComplete();
        this.fragment.pullDownListView.setMore(false);
        this.fragment.adapter.notifyDataSetChanged();
    }
}
