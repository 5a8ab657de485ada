/*
 * Click handler that opens LocationActivity for a result, and does so only while threatId is null.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class TreatInfoLocationClickListener implements View.OnClickListener {
	final TreatInfoActivity activity;

	TreatInfoLocationClickListener(final TreatInfoActivity parent) {
		this.activity = parent;
	}

	@Override
	public void onClick(final View v) {
		if (this.activity.threatId == null) {
			final Intent intent = new Intent(this.activity,
					LocationActivity.class);
			// The result comes back through the activity's onActivityResult, which must check for
			// this same request code, 213.
			this.activity
					.startActivityForResult(
							intent,
							213);
		}
	}
}
