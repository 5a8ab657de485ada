/*
 * Opens the feedback screen by starting FeedBackActivity from the about screen that owns this
 * listener whenever the bound view is clicked.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class AboutFeedBackListener implements View.OnClickListener {
	private final AboutActivity activity;

	AboutFeedBackListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, FeedBackActivity.class);
		activity.startActivity(intent);
	}
}
