/*
 * Removes the item at the given position from the sort screen's adapter by looking it up with
 * getItem and then removing that object.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.widget.ItemRemoveListener;

class SortRemoveListener implements ItemRemoveListener {
    final CompanyManagerSortActivity activity;

    SortRemoveListener(CompanyManagerSortActivity companyManagerSortActivity) {
        this.activity=companyManagerSortActivity;
    }

    @Override
    public void onItemRemove(int index) {
        this.activity.adapter.remove(this.activity.adapter.getItem(index));
    }
}
