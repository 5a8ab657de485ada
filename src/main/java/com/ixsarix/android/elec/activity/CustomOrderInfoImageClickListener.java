/*
 * Click handler bound to one image URL that opens ImageShowerActivity with that URL in the
 * "ImageUrl" extra.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class CustomOrderInfoImageClickListener implements
		View.OnClickListener {

	/**
	 * The URL is fixed at construction, and each thumbnail gets its own listener with its own URL.
	 */
	private String imageUrl;
	final CustomOrderInfoActivity activity;

	CustomOrderInfoImageClickListener(
			final CustomOrderInfoActivity activity, final String url) {
		this.activity = activity;
		this.imageUrl = url;
	}

	@Override
	public void onClick(final View v) {
		Intent intent = new Intent(activity, ImageShowerActivity.class);
		intent.putExtra("ImageUrl", imageUrl);
		activity.startActivity(intent);
	}
}
