/*
 * Tap handler for slot 100. It stores slot code 100, pick code 101 (slot plus one) and upload type
 * "11" on the activity before calling checkNetworkAndPick.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

/**
 * 选择上传图片事件
 */
class Upload100Listener implements View.OnClickListener {

    final UploadPhotoGyxxActivity activity;

    Upload100Listener(UploadPhotoGyxxActivity parentObject) {
        this.activity = parentObject;
    }

    @Override
    public void onClick(View view) {
        activity.currentSlotCode = 100;
        activity.currentPickCode = 101;
        activity.uploadType = "11";
        activity.checkNetworkAndPick();
    }
}
