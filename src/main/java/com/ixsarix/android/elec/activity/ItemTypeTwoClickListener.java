/*
 * Marks photo slot 200 with gallery request code 201 on the add-record screen, then calls
 * showPhotoPickerIfOnline.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class ItemTypeTwoClickListener implements View.OnClickListener {
    final RecordAddActivity activity;

    ItemTypeTwoClickListener(RecordAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	activity.currentSlot = 200;
		activity.galleryRequestCode = 201;
		activity.showPhotoPickerIfOnline();
    }
}
