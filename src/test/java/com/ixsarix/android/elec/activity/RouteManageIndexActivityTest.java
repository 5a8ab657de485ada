package com.ixsarix.android.elec.activity;

import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixsarix.android.elec.activity.InspectionScreens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The distribution-room index: the tasks of a searched range with their state, and its menu. */
@RunWith(RobolectricTestRunner.class)
public class RouteManageIndexActivityTest {

    private static String opened(RouteManageIndexActivity activity, int menu) {
        activity.findViewById(menu).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void listsTheSearchedTasksAndOpensItsMenu() throws Exception {
        RouteManageIndexActivity activity = InspectionScreens.open(RouteManageIndexActivity.class, "startDateStr", "2026-12-01 00:00",
                "endDateStr", "2026-12-10 00:00", "inType", 0, "stationType", 2, "fromType", 1);
        TestServer.await(() -> activity.adapter != null);
        assertEquals(2, activity.adapter.getCount());
        assertEquals("未完成", ((TextView) row(activity.listView, 0, 0).findViewById(R.id.text_view_info)).getText());
        assertEquals(BindLeaderListActivity.class.getName(), opened(activity, R.id.protectpoll));
        assertEquals(CompanyManagerListAcitvity.class.getName(), opened(activity, R.id.gotocompany));
        assertEquals(RouteManageActivity.class.getName(), opened(activity, R.id.stationpoll));
    }
}
