/*
 * Back button handler that calls onBackPressed on the date picker screen, so it acts like the
 * system back key.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class DatePickerBackListener implements View.OnClickListener {

	final DatePickerActivity activity;

	DatePickerBackListener(final DatePickerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.onBackPressed();
	}
}
