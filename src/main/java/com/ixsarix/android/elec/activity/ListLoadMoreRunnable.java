/*
 * Load-more action for the company list: advances pageIndex, loads on a worker thread, and appends
 * the result on the UI thread.
 */
package com.ixsarix.android.elec.activity;

import java.util.List;
import java.util.Map;

class ListLoadMoreRunnable implements Runnable {
    final CompanyManagerListAcitvity activity;

    ListLoadMoreRunnable(CompanyManagerListAcitvity companyManagerListAcitvity) {
        this.activity=companyManagerListAcitvity;
    }

    @Override
    public void run() {
        CompanyManagerListAcitvity companyManagerListAcitvity = this.activity;
        // Incremented before the worker starts, on the thread that runs this Runnable.
        companyManagerListAcitvity.pageIndex++;
        new Thread() {
            public void run() {
                final List<Map<String, Object>> newItems = activity.loadCompanyList();
                // dataList, the list view and the adapter are only changed inside runOnUiThread,
                // since Android views may only be touched on the UI thread.
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        activity.dataList.addAll(newItems);
                        activity.listView.onLoadMoreComplete();
                        // More pages are offered while fewer items are held than totalCount; e.g.
                        // totalCount 25 with 20 items keeps load-more on, and 25 items turn it
                        // off.
                        if (activity.dataList.size() < activity.totalCount) {
                            activity.listView.setMore(true);
                        } else {
                            activity.listView.setMore(false);
                        }
                        activity.adapter.notifyDataSetChanged();
                    }
                });
            }
        }.start();
    }
}
