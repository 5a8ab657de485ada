/*
 * Each tap reveals the next extra photo view and raises uploadedCount by one. Count 1 shows
 * photoView8, count 2 shows photoView9, and count 3 shows photoView10 and hides addButton10. At a
 * count of 0 or 4 and above, a tap changes nothing, so the sequence needs uploadedCount to start
 * at 1.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

/**
 * 上传图片事件监听
 */
class UploadPhotoStepListener implements View.OnClickListener {

    final UploadPhotoGyxxActivity activity;

    UploadPhotoStepListener(UploadPhotoGyxxActivity parentObject) {
        this.activity = parentObject;
    }

    @Override
    public void onClick(View view) {
        // Example: count 2 shows photoView9 and becomes 3. The next tap shows photoView10, hides
        // the button and reaches 4, after which this check blocks further changes.
        if (activity.uploadedCount < 4) {
            if (activity.uploadedCount == 1) {
                activity.photoView8.setVisibility(View.VISIBLE);
                ++activity.uploadedCount;
            } else if (activity.uploadedCount == 2) {
                activity.photoView9.setVisibility(View.VISIBLE);
                ++activity.uploadedCount;
            } else if (activity.uploadedCount == 3) {
                activity.photoView10.setVisibility(View.VISIBLE);
                activity.addButton10.setVisibility(View.GONE);
                ++activity.uploadedCount;
            }
        }
    }
}
