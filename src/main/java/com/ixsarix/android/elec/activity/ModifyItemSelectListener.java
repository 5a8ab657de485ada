/*
 * Stores the tapped row of the modify screen's picker as selectedPosition and rebuilds the option
 * adapter.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;
import android.widget.AdapterView;

class ModifyItemSelectListener implements AdapterView.OnItemClickListener {
    final RecordModifyActivity activity;

    ModifyItemSelectListener(RecordModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's item id, not the position argument, is cast to int and later indexes
        // optionList and checkItems on confirm.
        activity.selectedPosition = (int) id;
        activity.setupOptionAdapter();
    }
}
