package com.ixsarix.android.elec.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.activity.RouteDailyActivity;
import com.ixsarix.android.elec.activity.SubstationRoomPollingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixsarix.android.elec.activity.InspectionScreens.*;
import static com.ixsarix.android.elec.activity.SubstationRoomPollingActivityTest.polling;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The inspection tasks of the substation screen: listed by station type, claimed, opened by their plans. */
@RunWith(RobolectricTestRunner.class)
public class PollingStationFragmentTest {

    private SubstationRoomPollingActivity activity;
    private PollingStationFragment fragment;

    @Before
    public void open() throws Exception {
        activity = polling();
        fragment = (PollingStationFragment) activity.getSupportFragmentManager().findFragmentByTag("fragmentName");
        TestServer.await(() -> fragment.pollingAdapter != null);
    }

    private void claimFirst() {
        row(fragment.listView, 0, 0).findViewById(R.id.top_logout_button).performClick();
    }

    @Test
    public void claimsATaskOfTheStationType() {
        assertEquals(3, fragment.pollingAdapter.getCount());
        claimFirst();
        TestServer.await(() -> fragment.pollingAdapter.getCount() == 2);
        assertEquals("1", value("routeTasks", "TASK_ID", "501", "TASK_USER"));
        assertEquals("任务领取成功", toast());
    }

    @Test
    public void aTaskTakenMeanwhileByAnotherIsNotClaimed() {
        server.store.find("routeTasks", "TASK_ID", "501").put("TASK_USER", "2");
        claimFirst();
        TestServer.await(() -> "该任务已被他人领取".equals(toast()));
        assertEquals(3, fragment.pollingAdapter.getCount());
    }

    @Test
    public void opensAPlanOfATaskAndTheDateFilter() {
        ((ListView) row(fragment.listView, 0, 0).findViewById(R.id.line_list)).performItemClick(null, 1, 1);
        Intent daily = shadowOf(activity).getNextStartedActivity();
        assertEquals(RouteDailyActivity.class.getName(), daily.getComponent().getClassName());
        assertEquals("501", daily.getStringExtra("taskId"));

        activity.findViewById(R.id.polling_empty_layout).performClick();
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("stationType", 0));
    }
}
