/*
 * Tap handler for slot 1000. It sets upload type "11", slot code 1000 and pick code 1001 on the
 * activity, then calls checkNetworkAndPick. The fields are set first so they are in place when
 * that call runs.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

/**
 * 选择上传图片事件
 */
class Upload1000Listener implements View.OnClickListener {

    final UploadPhotoGyxxActivity activity;

    Upload1000Listener(UploadPhotoGyxxActivity parentObject) {
        this.activity = parentObject;
    }


    @Override
    public void onClick(View view) {
        activity.uploadType = "11";
        activity.currentSlotCode = 1000;
        activity.currentPickCode = 1001;
        activity.checkNetworkAndPick();
    }
}
