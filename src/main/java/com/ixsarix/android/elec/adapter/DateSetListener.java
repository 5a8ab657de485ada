/*
 * Receives the date chosen in the picker and stores it in the shared calendar. It writes only the
 * four-digit year into the edit box and into the EquType value. Month and day are kept only in the
 * calendar, so the next picker opened by the same click listener starts from the last choice.
 */
package com.ixsarix.android.elec.adapter;

import android.app.DatePickerDialog;
import android.text.format.DateFormat;
import android.widget.DatePicker;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final DateClickListener clickListener;

    DateSetListener(DateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        clickListener.calendar.set(year, monthOfYear, dayOfMonth);
        clickListener.input.setText(DateFormat.format("yyyy", clickListener.calendar));
        // The value is read back from the edit box, so the stored value equals the year text that
        // was just displayed.
        clickListener.type.setValue(clickListener.input.getText().toString());
    }
}
