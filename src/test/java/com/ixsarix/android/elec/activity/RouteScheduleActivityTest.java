package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.widget.ListView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.ixsarix.android.elec.activity.InspectionScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A plan of a task: its time slots (route inspection) or its equipment (maintenance), each opened for its form. */
@RunWith(RobolectricTestRunner.class)
public class RouteScheduleActivityTest {

    /** The plan as a task row opens it; then its first entry clicked. */
    private static ShadowActivity openFirst(int entries, String modelType, String taskId, String day) throws Exception {
        return openFirst(entries, open(RouteScheduleActivity.class, "inTypeStr", "index", "modelType", modelType, "taskId", taskId,
                "day", day, "companyId", "301", "times", "1", "inType", 1, "startDate", "", "endDate", "", "stationType", 2,
                "isFinish", "0", "fromType", 1));
    }

    private static ShadowActivity openFirst(int entries, RouteScheduleActivity activity) {
        TestServer.await(() -> activity.dataList != null);
        assertEquals(entries, activity.dataList.size());
        ((ListView) activity.findViewById(R.id.equipmentListView)).performItemClick(null, 0, 0);
        return shadowOf(activity);
    }

    @Test
    public void aTimeSlotOpensTheRouteForm() throws Exception {
        Intent form = openFirst(2, "1", "501", "2026-12-01").getNextStartedActivity();
        assertEquals(RouteInfoActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("5011", form.getStringExtra("taskId"));
    }

    @Test
    public void maintenanceEquipmentOpensItsPartsThenTheirItems() throws Exception {
        Intent parts = openFirst(1, "3", "503", "2026-12-08").getNextStartedActivity();
        ShadowActivity.IntentForResult detail = openFirst(1, Robolectric.buildActivity(RouteScheduleActivity.class, parts)
                .setup().get()).getNextStartedActivityForResult();
        assertEquals(45, detail.requestCode);
        assertEquals("6202", detail.intent.getStringExtra("equId"));
    }

    @Test
    public void aSlotWhoseTimeHasNotComeIsNotOpened() throws Exception {
        ShadowActivity schedule = openFirst(1, "1", "504", "2099-12-01");
        assertEquals("还未到巡检时间，请08:00之后再来处理。", toast());
        assertNull(schedule.getNextStartedActivity());
    }
}
