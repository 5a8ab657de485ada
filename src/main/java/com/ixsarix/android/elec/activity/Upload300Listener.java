/*
 * Tap handler for slot 300. It sets upload type "13", slot code 300 and pick code 301 on the
 * activity, then calls checkNetworkAndPick with those fields in place.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

/**
 * 选择上传图片事件
 */
class Upload300Listener implements View.OnClickListener {

    final UploadPhotoGyxxActivity activity;

    Upload300Listener(UploadPhotoGyxxActivity parentObject) {
        this.activity = parentObject;
    }

    @Override
    public void onClick(View view) {
        activity.uploadType = "13";
        activity.currentSlotCode = 300;
        activity.currentPickCode = 301;
        activity.checkNetworkAndPick();
    }
}
