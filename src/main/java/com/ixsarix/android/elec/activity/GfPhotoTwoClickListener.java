/*
 * Prepares Gf photo slot two by storing requestCode 200 and pickRequestCode 201 on the activity,
 * then calling checkNetworkAndShowPicker with those codes already in place.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class GfPhotoTwoClickListener implements View.OnClickListener {

    final ProcessResultGfActivity activity;

    GfPhotoTwoClickListener(ProcessResultGfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestCode = 200;
        activity.pickRequestCode = 201;
        activity.checkNetworkAndShowPicker();
    }
}
