/*
 * Prepares photo slot two on the process-result screen by storing camera code 200 and gallery code
 * 201 on the activity, then calling onPickPhotoClicked.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class PhotoTwoClickListener implements View.OnClickListener {

    final ProcessResultActivity activity;

    PhotoTwoClickListener(ProcessResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cameraRequestCode = 200;
        activity.galleryRequestCode = 201;
        activity.onPickPhotoClicked();
    }
}
