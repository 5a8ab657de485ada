/*
 * Tap handler for slot 800. It sets upload type "11", the same as slots 100, 900 and 1000, with
 * slot code 800 and pick code 801, then calls checkNetworkAndPick.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

/**
 * 选择上传图片事件
 */
class Upload800Listener implements View.OnClickListener {

    final UploadPhotoGyxxActivity activity;

    Upload800Listener(UploadPhotoGyxxActivity parentObject) {
        this.activity = parentObject;
    }

    @Override
    public void onClick(View view) {
        activity.uploadType = "11";
        activity.currentSlotCode = 800;
        activity.currentPickCode = 801;
        activity.checkNetworkAndPick();
    }
}
