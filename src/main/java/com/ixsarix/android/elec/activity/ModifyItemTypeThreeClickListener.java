/*
 * Marks photo slot 300 with request code 301 on the modify screen, then calls
 * showPhotoDialogIfOnline.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class ModifyItemTypeThreeClickListener implements View.OnClickListener {
    final RecordModifyActivity activity;

    ModifyItemTypeThreeClickListener(RecordModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.photoSlot = 300;
        activity.pickRequestCode = 301;
        activity.showPhotoDialogIfOnline();
    }
}
