package com.ixsarix.android.elec.activity;

import android.os.Looper;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.ixsarix.android.elec.activity.InspectionScreens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The route management list: tasks claimed, also after a refresh, and searched into the index. */
@RunWith(RobolectricTestRunner.class)
public class RouteManageActivityTest {

    private RouteManageActivity activity;

    @Before
    public void open() throws Exception {
        activity = InspectionScreens.open(RouteManageActivity.class, "inType", 1, "startDateStr", "", "endDateStr", "");
        TestServer.await(() -> activity.adapter != null);
    }

    @Test
    public void claimsATaskAfterARefresh() {
        Object listed = activity.adapter;
        activity.onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        TestServer.await(() -> activity.adapter != listed);
        row(activity.listView, 0, 0).findViewById(R.id.top_logout_button).performClick();
        TestServer.await(() -> activity.adapter.getCount() == 0);
        assertEquals("1", value("routeTasks", "TASK_ID", "503", "TASK_USER"));
    }

    @Test
    public void searchesIntoTheIndex() {
        activity.findViewById(R.id.titlePanel_img_Save).performClick();
        assertEquals("RouteManageIndexActivity", shadowOf(activity).getNextStartedActivity().getStringExtra("activityType"));
    }
}
