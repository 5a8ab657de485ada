/*
 * Stores the picked date on the activity and refreshes the shown text with the new date and the
 * time already held there.
 */
package com.ixsarix.android.elec.activity;

import android.widget.DatePicker;

class DatePickerDateChangedListener implements DatePicker.OnDateChangedListener {

	final DatePickerActivity activity;

	DatePickerDateChangedListener(final DatePickerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateChanged(final DatePicker view, final int year,
			final int monthOfYear, final int dayOfMonth) {
		activity.year = year;
		// DatePicker months are zero-based, so January arrives as 0 and is stored as is.
		activity.month = monthOfYear;
		activity.day = dayOfMonth;
		activity.updateSelectedText(year, activity.month, activity.day,
				activity.hour, activity.minute);
	}
}
