/*
 * Sets the camera and gallery request codes to 300 and 301, then opens the photo picker through
 * onPickPhotoClicked.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class ProcessResultResetListener implements View.OnClickListener {

	final ProcessResultActivity activity;

	ProcessResultResetListener(ProcessResultActivity prActivity) {
		activity = prActivity;
	}

	@Override
	public void onClick(View v) {
		activity.cameraRequestCode = 300;
		activity.galleryRequestCode = 301;
		activity.onPickPhotoClicked();
	}

}
