/*
 * Opens the add-record picker in position mode (2), which PickerConfirmClickListener maps to
 * bugInfo's position, showing mask and panel and rebuilding listData.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class PositionPickerClickListener implements View.OnClickListener {
    final RecordAddActivity activity;

    PositionPickerClickListener(RecordAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	activity.pickerMask.setVisibility(View.VISIBLE);
    	activity.pickerPanel.setVisibility(View.VISIBLE);
		activity.pickerShowing = true;
		activity.mode = 2;
		activity.listData = activity.buildListData();
		activity.refreshListAdapter();
    }
}
