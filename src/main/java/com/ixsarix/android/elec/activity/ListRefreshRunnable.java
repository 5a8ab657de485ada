package com.ixsarix.android.elec.activity;

import android.view.View;

class ListRefreshRunnable implements Runnable {
    final CompanyManagerListAcitvity activity;

    ListRefreshRunnable(CompanyManagerListAcitvity companyManagerListAcitvity) {
        this.activity=companyManagerListAcitvity;
    }

    @Override
    public void run() {
        this.activity.dataList.clear();
        this.activity.pageIndex = 1;
        this.activity.dataList.addAll(this.activity.loadCompanyList());
        this.activity.listView.onRefreshComplete();
        this.activity.listView.setMore(true);
        if (this.activity.dataList.size() < 10) {
            this.activity.listView.setMore(false);
        }
        if (this.activity.dataList.size() == 0) {
            this.activity.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            this.activity.emptyLayout.setVisibility(View.GONE);
        }
        this.activity.adapter.notifyDataSetChanged();
    }
}
