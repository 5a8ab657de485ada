/*
 * Tap handler for slot 700. It sets upload type "17", slot code 700 and pick code 701 on the
 * activity, then calls checkNetworkAndPick with those fields in place.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

/**
 * 选择上传图片事件
 */
class Upload700Listener implements View.OnClickListener {

    final UploadPhotoGyxxActivity activity;

    Upload700Listener(UploadPhotoGyxxActivity parentObject) {
        this.activity = parentObject;
    }

    @Override
    public void onClick(View view) {
        activity.uploadType = "17";
        activity.currentSlotCode = 700;
        activity.currentPickCode = 701;
        activity.checkNetworkAndPick();
    }
}
