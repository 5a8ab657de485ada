package com.ixsarix.android.elec.activity;

import android.content.Intent;

import com.ixsarix.android.elec.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.ixsarix.android.elec.activity.PatrolScreens.intent;
import static com.ixsarix.android.elec.activity.PatrolScreens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The towers of a line-patrol order, each opened. */
@RunWith(RobolectricTestRunner.class)
public class TowerListActivityTest {

    @Test
    public void theOrdersTowersAreListedAndOneOpened() throws Exception {
        TestServer.start();
        TestServer.signIn(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
        // from the patrol order's page, as GyxxOrderInfoActivity starts it
        TowerListActivity activity = Robolectric.buildActivity(TowerListActivity.class,
                intent(TowerListActivity.class, "orderNo", "GY20150801001", "projectNo", "GYXJ2015001")).setup().get();
        TestServer.await(() -> activity.towers.size() == 3);

        activity.listView.performItemClick(row(activity.listView, 1), 1, 1);

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(TowerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("602", opened.getStringExtra("towerId"));
        assertEquals("501", opened.getStringExtra("contentId"));
        assertEquals("11,12", opened.getStringExtra("lineIds"));
        assertEquals("110kV江北线,35kV北岸线", opened.getStringExtra("lineNames"));
        assertEquals("1", opened.getStringExtra("type"));
    }
}
