/*
 * Appends the next page of companies to the fragment's list. The page counter advances on the
 * calling thread, and a background thread does the fetch. The fragment's UI handler then appends
 * the rows, updates the load-more state and redraws.
 */
package com.ixsarix.android.elec.fragment;

import java.util.List;
import java.util.Map;

class ApplyBindingLeaderLoadMoreTask implements Runnable {
    final ApplyBindingLeaderFragment fragment;

    ApplyBindingLeaderLoadMoreTask(ApplyBindingLeaderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.pageIndex = (1 + this.fragment.pageIndex);
        new Thread() {
            public void run() {
                // Runs off the UI thread, and the shared list is only touched inside the posted
                // runnable.
                final List<Map<String, Object>> newItems = fragment.loadCompanies();
                fragment.uiHandler.post(new Runnable() {
                    public void run() {
                        fragment.companyItems.addAll(newItems);
                        fragment.pullDownListView.onLoadMoreComplete();
                        // More pages are offered only while fewer rows are held than the server
                        // total; e.g. 20 of 25 keeps load-more on, and 25 of 25 turns it off.
                        if (fragment.companyItems.size() < fragment.totalCount) {
                            fragment.pullDownListView.setMore(true);
                        } else {
                            fragment.pullDownListView.setMore(false);
                        }
                        fragment.adapter.notifyDataSetChanged();
                    }
                });
            }
        }.start();
    }
}
