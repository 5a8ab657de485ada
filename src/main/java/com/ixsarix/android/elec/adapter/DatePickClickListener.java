/*
 * Opens a year-month picker for a date-typed parameter row, seeded from the Calendar that
 * EquParamAdapter creates on each bind, so the picker opens at the current date. The picked date
 * goes to DateSetListener2, which writes back through this listener's calendar, EditText and
 * EquType fields.
 */
package com.ixsarix.android.elec.adapter;

import android.view.View;
import android.widget.EditText;

import com.ixsarix.android.elec.common.YearMonthPickerDialog;
import com.ixsarix.android.elec.domain.EquType;

import java.util.Calendar;

class DatePickClickListener implements View.OnClickListener {

	final EquParamAdapter adapter;
	final Calendar calendar;
	final EditText editText;
	final EquType type;

	DatePickClickListener(EquParamAdapter adapter, Calendar calendar,EditText editText,EquType type) {
		this.adapter = adapter;
		this.calendar = calendar;
		this.editText = editText;
		this.type = type;
	}

	@Override
	public void onClick(View v) {
		new YearMonthPickerDialog(adapter.context, new DateSetListener2(this),
				calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH))
		.show();
	}
}
