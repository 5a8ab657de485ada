/*
 * Copies each time picker change into the activity's hour and minute, then rebuilds the result
 * text with the stored year, month and day.
 */
package com.ixsarix.android.elec.activity;

import android.widget.TimePicker;

class TaskTimeTimeChangeListener implements TimePicker.OnTimeChangedListener {

    final TaskTimeActivity activity;

    TaskTimeTimeChangeListener(TaskTimeActivity activity) { this.activity = activity;}

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        activity.hour = hourOfDay;
        activity.minute = minute;
        activity.buildResultText(activity.year, activity.month, activity.day, activity.hour, minute);
    }
}
