/*
 * Tap handler for slot 900. It sets upload type "11", slot code 900 and pick code 901 on the
 * activity, then calls checkNetworkAndPick with those fields in place.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

/**
 * 选择上传图片事件
 */
class Upload900Listener implements View.OnClickListener {

    final UploadPhotoGyxxActivity activity;

    Upload900Listener(UploadPhotoGyxxActivity parentObject) {
        this.activity = parentObject;
    }

    @Override
    public void onClick(View view) {
        activity.uploadType = "11";
        activity.currentSlotCode = 900;
        activity.currentPickCode = 901;
        activity.checkNetworkAndPick();
    }
}
