package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.fragment.PollingStationFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.ixsarix.android.elec.activity.InspectionScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The inspection search: a date range picked for the task list of the substation screen. */
@RunWith(RobolectricTestRunner.class)
public class RouteManageSearchActivityTest {

    private RouteManageSearchActivity activity;

    @Before
    public void open() throws Exception {
        activity = InspectionScreens.open(RouteManageSearchActivity.class, "activityType", "RouteManageActivity",
                "stationType", 2, "fromType", 1);
    }

    /** Picks a day and time on the picker the field opens. */
    private void pick(int field, int year, int month, int day, int hour, int minute) {
        activity.findViewById(field).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent started = shadow.getNextStartedActivity();
        TaskTimeActivity picker = Robolectric.buildActivity(TaskTimeActivity.class, started).setup().get();
        ((DatePicker) picker.findViewById(R.id.elec_task_time_datepicker)).updateDate(year, month - 1, day);
        TimePicker time = (TimePicker) picker.findViewById(R.id.elec_task_time_timepicker);
        time.setHour(hour);
        time.setMinute(minute);
        picker.findViewById(R.id.elec_task_time_ok).performClick();
        shadow.receiveResult(started, 20, shadowOf(picker).getResultIntent());
    }

    @Test
    public void theRangeFiltersTheTasks() {
        pick(R.id.Routesearchededittext00, 2026, 12, 1, 0, 0);
        pick(R.id.Routesearchededittext01, 2026, 12, 5, 23, 30);
        activity.findViewById(R.id.Routesearchbutton).performClick();

        Intent result = shadowOf(activity).getNextStartedActivity();
        SubstationRoomPollingActivity polling = Robolectric.buildActivity(SubstationRoomPollingActivity.class, result).setup().get();
        PollingStationFragment tasks = (PollingStationFragment) polling.getSupportFragmentManager().findFragmentByTag("fragmentName");
        TestServer.await(() -> tasks.pollingAdapter != null);
        assertEquals(2, tasks.pollingAdapter.getCount());
        assertEquals("已完成", ((TextView) tasks.pollingAdapter.getView(1, null, null).findViewById(R.id.text_view_info)).getText());
    }

    @Test
    public void aRangeWithoutStartIsRefused() {
        pick(R.id.Routesearchededittext01, 2026, 12, 6, 23, 59);
        activity.findViewById(R.id.Routesearchbutton).performClick();
        assertEquals("请选择任务开始时间！", toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
