/*
 * Stores the tapped row's adapter id as the add-record screen's selectedPosition and refreshes the
 * list adapter; PickerConfirmClickListener later reads that index.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;
import android.widget.AdapterView;

class RecordItemSelectListener implements AdapterView.OnItemClickListener {
    final RecordAddActivity activity;

    RecordItemSelectListener(RecordAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedPosition = (int) id;
        activity.refreshListAdapter();
    }
}
