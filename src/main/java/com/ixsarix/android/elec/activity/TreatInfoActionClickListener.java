/*
 * Click handler that makes a TreatInfoActivity button submit the report through its submitReport
 * method.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class TreatInfoActionClickListener implements View.OnClickListener {
	final TreatInfoActivity activity;

	TreatInfoActionClickListener(final TreatInfoActivity parent) {
		this.activity = parent;
	}

	@Override
	public void onClick(final View v) {
		this.activity.submitReport();
	}
}
