/*
 * Hides the add-record picker panel and mask without applying a choice; pickerShowing and
 * selectedPosition keep their values.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class PickerCancelClickListener implements View.OnClickListener {
    final RecordAddActivity activity;

    PickerCancelClickListener(RecordAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
    	activity.pickerPanel.setVisibility(View.GONE);
    	activity.pickerMask.setVisibility(View.GONE);
    }
}
