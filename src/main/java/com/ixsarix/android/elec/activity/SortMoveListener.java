/*
 * Applies a drag-and-drop move on the sort screen by removing the item and reinserting it at the
 * target index, which is applied to the shortened list.
 */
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
        // E.g. moving from 0 to 2 in [A, B, C, D] gives [B, C, D] after removal and then [B, C, A,
        // D].
        Map<String, Object> item = (Map) this.activity.adapter.getItem(from);
        this.activity.adapter.remove(item);
        this.activity.adapter.insert(item, to);
    }
}
