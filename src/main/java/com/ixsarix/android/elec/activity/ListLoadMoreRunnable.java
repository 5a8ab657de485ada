package com.ixsarix.android.elec.activity;

class ListLoadMoreRunnable implements Runnable {
    final CompanyManagerListAcitvity activity;

    ListLoadMoreRunnable(CompanyManagerListAcitvity companyManagerListAcitvity) {
        this.activity=companyManagerListAcitvity;
    }

    @Override
    public void run() {
        CompanyManagerListAcitvity companyManagerListAcitvity = this.activity;
        companyManagerListAcitvity.pageIndex++;
        this.activity.dataList.addAll(this.activity.loadCompanyList());
        this.activity.listView.onLoadMoreComplete();
        if (this.activity.dataList.size() < this.activity.totalCount) {
            this.activity.listView.setMore(true);
        } else {
            this.activity.listView.setMore(false);
        }
        this.activity.adapter.notifyDataSetChanged();
    }
}
