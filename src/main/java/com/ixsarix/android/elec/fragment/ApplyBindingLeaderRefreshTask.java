/*
 * Reloads the first page of companies on pull-to-refresh. pageIndex resets to 1 and a background
 * thread fetches. The posted UI runnable then replaces the list contents, ends the refresh
 * animation and redraws.
 */
package com.ixsarix.android.elec.fragment;

import java.util.List;
import java.util.Map;

class ApplyBindingLeaderRefreshTask implements Runnable {
    final ApplyBindingLeaderFragment fragment;

    ApplyBindingLeaderRefreshTask(ApplyBindingLeaderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.pageIndex = 1;
        new Thread() {
            public void run() {
                final List<Map<String, Object>> newItems = fragment.loadCompanies();
                fragment.uiHandler.post(new Runnable() {
                    public void run() {
                        fragment.companyItems.clear();
                        fragment.companyItems.addAll(newItems);
                        fragment.pullDownListView.onRefreshComplete();
                        fragment.pullDownListView.setMore(true);
                        // A first page of fewer than 10 rows is taken as the last one; e.g. 7 rows
                        // turns load-more off, while 10 rows leaves it on.
                        if (fragment.companyItems.size() < 10) {
                            fragment.pullDownListView.setMore(false);
                        }
                        fragment.adapter.notifyDataSetChanged();
                    }
                });
            }
        }.start();
    }
}
