/*
 * Opens ImageShowerActivity for one photo URL, passed under the "ImageUrl" extra; the URL is fixed
 * when the listener is created.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class ImagePreviewClickListener implements View.OnClickListener {

	private String imageUrl;
	final PdfxjCustomOrderInfoActivity activity;

	ImagePreviewClickListener(PdfxjCustomOrderInfoActivity cciActivity, String url) {
		this.activity = cciActivity;
		imageUrl = url;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ImageShowerActivity.class);
		intent.putExtra("ImageUrl", imageUrl);
		activity.startActivity(intent);
	}

}
