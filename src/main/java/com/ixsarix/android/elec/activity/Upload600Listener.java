/*
 * Tap handler for slot 600. It sets upload type "16", slot code 600 and pick code 601 on the
 * activity, then calls checkNetworkAndPick with those fields in place.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

/**
 * 选择上传图片事件
 */
class Upload600Listener implements View.OnClickListener {

    final UploadPhotoGyxxActivity activity;

    Upload600Listener(UploadPhotoGyxxActivity parentObject) {
        this.activity = parentObject;
    }

    @Override
    public void onClick(View view) {
        activity.uploadType = "16";
        activity.currentSlotCode = 600;
        activity.currentPickCode = 601;
        activity.checkNetworkAndPick();
    }
}
