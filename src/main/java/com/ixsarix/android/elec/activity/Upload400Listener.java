/*
 * Tap handler for slot 400. It sets upload type "14", slot code 400 and pick code 401 on the
 * activity, then calls checkNetworkAndPick with those fields in place.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

/**
 * 选择上传图片事件
 */
class Upload400Listener implements View.OnClickListener {

    final UploadPhotoGyxxActivity activity;

    Upload400Listener(UploadPhotoGyxxActivity parentObject) {
        this.activity = parentObject;
    }

    @Override
    public void onClick(View view) {
        activity.uploadType = "14";
        activity.currentSlotCode = 400;
        activity.currentPickCode = 401;
        activity.checkNetworkAndPick();
    }
}
