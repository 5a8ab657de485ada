/*
 * Marks photo slot 100 with request code 101 on the modify screen, then calls
 * showPhotoDialogIfOnline.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class ModifyItemTypeOneClickListener implements View.OnClickListener {
    final RecordModifyActivity activity;

    ModifyItemTypeOneClickListener(RecordModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.photoSlot = 100;
        activity.pickRequestCode = 101;
        activity.showPhotoDialogIfOnline();
    }
}
