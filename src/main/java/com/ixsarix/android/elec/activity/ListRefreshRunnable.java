/*
 * Pull-to-refresh action for the company list: resets to page 1, reloads on a worker thread, and
 * replaces the list contents on the UI thread.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import java.util.List;
import java.util.Map;

class ListRefreshRunnable implements Runnable {
    final CompanyManagerListAcitvity activity;

    ListRefreshRunnable(CompanyManagerListAcitvity companyManagerListAcitvity) {
        this.activity=companyManagerListAcitvity;
    }

    @Override
    public void run() {
        this.activity.pageIndex = 1;
        new Thread() {
            public void run() {
                final List<Map<String, Object>> newItems = activity.loadCompanyList();
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // dataList is emptied and refilled in place rather than reassigned, then
                        // the adapter is notified at the end.
                        activity.dataList.clear();
                        activity.dataList.addAll(newItems);
                        activity.listView.onRefreshComplete();
                        // Load-more starts on and is turned off when the first page has fewer than
                        // 10 items; e.g. 7 items means no further page, while 10 items leave it
                        // on.
                        activity.listView.setMore(true);
                        if (activity.dataList.size() < 10) {
                            activity.listView.setMore(false);
                        }
                        // The empty layout is shown only when no items came back.
                        if (activity.dataList.size() == 0) {
                            activity.emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            activity.emptyLayout.setVisibility(View.GONE);
                        }
                        activity.adapter.notifyDataSetChanged();
                    }
                });
            }
        }.start();
    }
}
