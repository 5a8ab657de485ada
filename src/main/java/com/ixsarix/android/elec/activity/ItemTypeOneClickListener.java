/*
 * Marks photo slot 100 with gallery request code 101 on the add-record screen, then calls
 * showPhotoPickerIfOnline.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class ItemTypeOneClickListener implements View.OnClickListener {
    final RecordAddActivity activity;

    ItemTypeOneClickListener(RecordAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	activity.currentSlot = 100;
		activity.galleryRequestCode = 101;
		activity.showPhotoPickerIfOnline();
    }
}
