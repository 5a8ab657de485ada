package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.ixsarix.android.elec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The route screens' task-time picker hands the picked time back with result code 20. */
@RunWith(RobolectricTestRunner.class)
public class TaskTimeActivityTest {

    private TaskTimeActivity open(String inType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskTimeActivity.class);
        intent.putExtra("inType", inType);
        intent.putExtra("selIndex", 2);
        return Robolectric.buildActivity(TaskTimeActivity.class, intent).setup().get();
    }

    @Test
    public void thePickedStartTimeGoesBackToTheRouteSearch() {
        TaskTimeActivity activity = open("dateTime");
        ((DatePicker) activity.findViewById(R.id.elec_task_time_datepicker)).updateDate(2030, 4, 6);
        TimePicker time = (TimePicker) activity.findViewById(R.id.elec_task_time_timepicker);
        time.setHour(9);
        time.setMinute(5);
        activity.findViewById(R.id.elec_task_time_ok).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(20, shadow.getResultCode());
        assertEquals("2030-5-6 9:05", shadow.getResultIntent().getStringExtra("timeValue"));
        assertEquals(2, shadow.getResultIntent().getIntExtra("selIndex", -1));
    }

    @Test
    public void aDateOnlyPickerHidesTheTimeAndCancelReturnsNothing() {
        TaskTimeActivity activity = open("date");
        assertEquals(View.GONE, activity.findViewById(R.id.elec_task_time_timepicker).getVisibility());
        activity.findViewById(R.id.elec_task_time_cancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
