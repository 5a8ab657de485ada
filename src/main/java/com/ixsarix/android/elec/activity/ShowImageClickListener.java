/*
 * Opens ImageShowerActivity for a single image URL given at construction, passing it under the
 * "ImageUrl" extra.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class ShowImageClickListener implements View.OnClickListener {

	/**
	 * The URL is set once in the constructor, so each image view needs its own listener.
	 */
	private String imageUrl;

	final DwxqCustomOrderInfoActivity activity;

	ShowImageClickListener(DwxqCustomOrderInfoActivity act, String iUrl) {
		activity = act;
		this.imageUrl = iUrl;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				ImageShowerActivity.class);
		intent.putExtra("ImageUrl", imageUrl);
		activity.startActivity(intent);
	}

}
