package com.ixsarix.android.elec.activity;

import java.util.Map;

import com.ixsarix.android.elec.widget.DropListener;

class SortMoveListener implements DropListener {
    final CompanyManagerSortActivity activity;

    SortMoveListener(CompanyManagerSortActivity companyManagerSortActivity) {
        this.activity=companyManagerSortActivity;
    }

    @Override
    public void onItemMove(int from, int to) {
        Map<String, Object> item = (Map) this.activity.sortAdapter.getItem(from);
        this.activity.sortAdapter.remove(item);
        this.activity.sortAdapter.insert(item, to);
    }
}
