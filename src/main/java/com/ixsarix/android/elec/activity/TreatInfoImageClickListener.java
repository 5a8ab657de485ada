/*
 * Click handler that opens ImageShowerActivity for one image, passing the URL captured at
 * construction.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class TreatInfoImageClickListener implements View.OnClickListener {
	final TreatInfoActivity activity;
	final String imageUrl;

	TreatInfoImageClickListener(final TreatInfoActivity parent,
			final String url) {
		this.activity = parent;
		this.imageUrl = url;
	}

	@Override
	public void onClick(final View view) {
		final Intent intent = new Intent(this.activity,
				ImageShowerActivity.class);
		// The extra key has to match the one ImageShowerActivity reads.
		intent.putExtra("ImageUrl", this.imageUrl);
		this.activity.startActivity(intent);
	}
}
