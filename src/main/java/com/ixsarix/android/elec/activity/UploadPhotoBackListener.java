/*
 * Click listener that hands a tap to UploadPhotoGyxxActivity's onBackPressed, so the button acts
 * like the system back key.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

/**
 * 返回事件监听
 */
class UploadPhotoBackListener implements View.OnClickListener {

    final UploadPhotoGyxxActivity activity;

    UploadPhotoBackListener(UploadPhotoGyxxActivity parentObject) {
        this.activity = parentObject;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
