package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.Intent;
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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The order screens' date picker hands the picked date and time back under "date". */
@RunWith(RobolectricTestRunner.class)
public class DatePickerActivityTest {

    private DatePickerActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DatePickerActivity.class);
        intent.putExtra("format", "yyyy-mm-dd hh:mm");
        return Robolectric.buildActivity(DatePickerActivity.class, intent).setup().get();
    }

    @Test
    public void thePickedDateAndTimeGoBackToTheOrderScreen() {
        DatePickerActivity activity = open();
        ((DatePicker) activity.findViewById(R.id.datePicker)).updateDate(2030, 4, 6);
        TimePicker time = (TimePicker) activity.findViewById(R.id.timePicker);
        time.setHour(9);
        time.setMinute(5);
        activity.findViewById(R.id.dp_confirm_btn).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("2030-05-06 09:05", shadow.getResultIntent().getStringExtra("date"));
    }

    @Test
    public void cancelReturnsNoDate() {
        DatePickerActivity activity = open();
        activity.findViewById(R.id.dp_cancel_btn).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }
}
