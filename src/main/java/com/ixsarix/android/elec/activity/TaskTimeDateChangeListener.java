/*
 * Copies each date picker change into the activity's year, month and day, then rebuilds the result
 * text with the stored hour and minute. The month is kept as the picker gives it, counted from 0.
 */
package com.ixsarix.android.elec.activity;

import android.widget.DatePicker;

class TaskTimeDateChangeListener implements DatePicker.OnDateChangedListener {

    final TaskTimeActivity activity;

    TaskTimeDateChangeListener(TaskTimeActivity activity) { this.activity = activity;}

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        activity.year = year;
        activity.month = monthOfYear;
        activity.day = dayOfMonth;
        activity.buildResultText(year, activity.month, activity.day, activity.hour, activity.minute);
    }
}
