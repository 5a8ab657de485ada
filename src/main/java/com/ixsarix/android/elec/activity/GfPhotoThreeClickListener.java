/*
 * Prepares Gf photo slot three by storing requestCode 300 and pickRequestCode 301 on the activity,
 * then calling checkNetworkAndShowPicker with those codes already in place.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class GfPhotoThreeClickListener implements View.OnClickListener {

    final ProcessResultGfActivity activity;

    GfPhotoThreeClickListener(ProcessResultGfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestCode = 300;
        activity.pickRequestCode = 301;
        activity.checkNetworkAndShowPicker();
    }
}
