/*
 * Marks slot 1 as the pick target and starts a photo pick with its current image path; the upload
 * handler reads pickType to know which slot to fill.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class FeedBackPhotoOneClickListener implements View.OnClickListener {
    final FeedBackActivity activity;

    FeedBackPhotoOneClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.pickType = 1;
        this.activity.photoPicker.pick(this.activity.photo4Path);
    }
}
