/*
 * Click handler for the about screen that opens ContactUsActivity from the activity it holds,
 * passing no extras on the intent.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class AboutActivityContactClickListener implements
		View.OnClickListener {

	final AboutActivity activity;

	AboutActivityContactClickListener(
			final AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		Intent intent = new Intent(activity,ContactUsActivity.class);
		activity.startActivity(intent);
	}

}
