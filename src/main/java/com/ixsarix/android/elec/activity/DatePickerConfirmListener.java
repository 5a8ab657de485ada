/*
 * Confirm handler that returns selectedTime in the "date" extra with RESULT_OK and closes the
 * picker screen; whatever selectedTime holds at the tap is what gets sent.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class DatePickerConfirmListener implements View.OnClickListener {

	final DatePickerActivity activity;

	DatePickerConfirmListener(final DatePickerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		Intent returnIntent = new Intent();
		returnIntent.putExtra("date", activity.selectedTime);
		activity.setResult(android.app.Activity.RESULT_OK, returnIntent);
		activity.finish();
	}
}
