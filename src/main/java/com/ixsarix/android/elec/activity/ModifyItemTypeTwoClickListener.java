/*
 * Marks photo slot 200 with request code 201 on the modify screen, then calls
 * showPhotoDialogIfOnline.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class ModifyItemTypeTwoClickListener implements View.OnClickListener {
    final RecordModifyActivity activity;

    ModifyItemTypeTwoClickListener(RecordModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.photoSlot = 200;
        activity.pickRequestCode = 201;
        activity.showPhotoDialogIfOnline();
    }
}
