/*
 * Prepares Gf photo slot one by storing requestCode 100 and pickRequestCode 101 on the activity,
 * then calling checkNetworkAndShowPicker with those codes already in place.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class GfPhotoOneClickListener implements View.OnClickListener {

    final ProcessResultGfActivity activity;

    GfPhotoOneClickListener(ProcessResultGfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestCode = 100;
        activity.pickRequestCode = 101;
        activity.checkNetworkAndShowPicker();
    }
}
