/*
 * Opens a YearMonthPickerDialog on the adapter's context when a date field is tapped, seeding it
 * from this listener's calendar. The calendar, the edit box and the EquType entry are held here so
 * that DateSetListener can write the chosen result back into all three.
 */
package com.ixsarix.android.elec.adapter;

import android.view.View;
import android.widget.EditText;

import com.ixsarix.android.elec.common.YearMonthPickerDialog;
import com.ixsarix.android.elec.domain.EquType;

import java.util.Calendar;

class DateClickListener implements View.OnClickListener{
    final EquTypeAdapter adapter;
    final EditText input;
    final EquType type;
    final Calendar calendar;
    DateClickListener(EquTypeAdapter adapter,Calendar calendar,EditText input,EquType type){
        this.adapter = adapter;
        this.calendar = calendar;
        this.input = input;
        this.type = type;
    }
    @Override
    public void onClick(View v) {
        // Calendar months are zero-based and are passed on unchanged, together with the year and
        // the day of the month.
        new YearMonthPickerDialog(adapter.context,new DateSetListener(this),calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
