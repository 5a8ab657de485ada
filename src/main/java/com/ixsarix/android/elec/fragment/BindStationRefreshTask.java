/*
 * Handles pull-to-refresh for the station list. A background thread reloads the stations, and the
 * posted UI runnable replaces the list contents, ends the refresh animation and redraws.
 */
package com.ixsarix.android.elec.fragment;

import com.ixsarix.android.elec.domain.Owner;

import java.util.List;

class BindStationRefreshTask implements Runnable {
    final BindStationFragment fragment;

    BindStationRefreshTask(BindStationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        new Thread() {
            public void run() {
                // Fetched off the UI thread; the shared list is changed only inside the posted
                // runnable.
                final List<Owner> newStations = fragment.loadStations();
                fragment.uiHandler.post(new Runnable() {
                    public void run() {
                        if (fragment.stations != null) {
                            fragment.stations.clear();
                        }
                        fragment.stations.addAll(newStations);
                        fragment.pullDownListView.onRefreshComplete();
                        // Load-more is always switched off here, since this task never moves to
                        // another page.
                        fragment.pullDownListView.setMore(false);
                        fragment.adapter.notifyDataSetChanged();
                    }
                });
            }
        }.start();
    }
}
