/*
 * Receives the picker's result and stores the date in the shared calendar. It shows only the
 * four-digit year and then copies that text into the parameter's value.
 */
package com.ixsarix.android.elec.adapter;

import android.app.DatePickerDialog;
import android.text.format.DateFormat;
import android.widget.DatePicker;

class DateSetListener2 implements DatePickerDialog.OnDateSetListener {

	final DatePickClickListener clickListener;

	DateSetListener2(DatePickClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		clickListener.calendar.set(year, month, dayOfMonth);
		clickListener.editText.setText(DateFormat.format("yyyy", clickListener.calendar));
		// The value is read back from the field after setText, so month and day never reach the
		// EquType; only the four year digits are kept.
		clickListener.type.setValue(clickListener.editText.getText().toString());
	}

}
