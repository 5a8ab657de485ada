/*
 * Stores the picked hour and minute on the activity and refreshes the shown text using the date
 * fields set by the date listener; hourOfDay runs from 0 to 23.
 */
package com.ixsarix.android.elec.activity;

import android.widget.TimePicker;

class DatePickerTimeChangedListener implements TimePicker.OnTimeChangedListener {

	final DatePickerActivity activity;

	DatePickerTimeChangedListener(final DatePickerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeChanged(final TimePicker view, final int hourOfDay,
			final int minute) {
		activity.hour = hourOfDay;
		activity.minute = minute;
		activity.updateSelectedText(activity.year, activity.month, activity.day,
				activity.hour, minute);
	}
}
