/*
 * Hides the modify screen's option selector and mask without applying anything; selectedPosition
 * is left unchanged, so a later confirm can still use it.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class ModifyPickerCancelClickListener implements View.OnClickListener {
    final RecordModifyActivity activity;

    ModifyPickerCancelClickListener(RecordModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.selectorContainer.setVisibility(View.GONE);
        activity.dialogMask.setVisibility(View.GONE);
    }
}
