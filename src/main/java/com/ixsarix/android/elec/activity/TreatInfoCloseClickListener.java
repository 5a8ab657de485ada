/*
 * Click handler that closes TreatInfoActivity by calling finish, which returns to the previous
 * screen.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class TreatInfoCloseClickListener implements View.OnClickListener {
	final TreatInfoActivity activity;

	TreatInfoCloseClickListener(final TreatInfoActivity parent) {
		this.activity = parent;
	}

	@Override
	public void onClick(final View v) {
		this.activity.finish();
	}
}
