/*
 * Marks photo slot 300 with gallery request code 301 on the add-record screen, then calls
 * showPhotoPickerIfOnline.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class ItemTypeThreeClickListener implements View.OnClickListener {
    final RecordAddActivity activity;

    ItemTypeThreeClickListener(RecordAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	activity.currentSlot = 300;
		activity.galleryRequestCode = 301;
		activity.showPhotoPickerIfOnline();
    }
}
