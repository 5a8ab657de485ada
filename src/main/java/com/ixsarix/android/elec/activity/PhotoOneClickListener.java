/*
 * Prepares photo slot one on the process-result screen by storing camera code 100 and gallery code
 * 101 on the activity, then calling onPickPhotoClicked.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class PhotoOneClickListener implements View.OnClickListener {

    final ProcessResultActivity activity;

    PhotoOneClickListener(ProcessResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cameraRequestCode = 100;
        activity.galleryRequestCode = 101;
        activity.onPickPhotoClicked();
    }


}
