/*
 * Tap handler for slot 200. It sets upload type "12", slot code 200 and pick code 201 on the
 * activity, then calls checkNetworkAndPick with those fields in place.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

/**
 * 选择上传图片事件
 */
class Upload200Listener implements View.OnClickListener {

    final UploadPhotoGyxxActivity activity;

    Upload200Listener(UploadPhotoGyxxActivity parentObject) {
        this.activity = parentObject;
    }

    @Override
    public void onClick(View view) {
        activity.uploadType = "12";
        activity.currentSlotCode = 200;
        activity.currentPickCode = 201;
        activity.checkNetworkAndPick();
    }
}
