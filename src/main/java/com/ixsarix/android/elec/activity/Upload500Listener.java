/*
 * Tap handler for slot 500. It sets upload type "15", slot code 500 and pick code 501 on the
 * activity, then calls checkNetworkAndPick with those fields in place.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

/**
 * 选择上传图片事件
 */
class Upload500Listener implements View.OnClickListener {

    final UploadPhotoGyxxActivity activity;

    Upload500Listener(UploadPhotoGyxxActivity parentObject) {
        this.activity = parentObject;
    }

    @Override
    public void onClick(View view) {
        activity.uploadType = "15";
        activity.currentSlotCode = 500;
        activity.currentPickCode = 501;
        activity.checkNetworkAndPick();
    }
}
