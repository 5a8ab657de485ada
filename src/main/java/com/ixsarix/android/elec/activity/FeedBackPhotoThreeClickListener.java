/*
 * Marks slot 3 as the pick target and starts a photo pick with its current image path; the upload
 * handler reads pickType to know which slot to fill.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class FeedBackPhotoThreeClickListener implements View.OnClickListener {
    final FeedBackActivity activity;

    FeedBackPhotoThreeClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.pickType = 3;
        this.activity.photoPicker.pick(this.activity.photo6Path);
    }
}
