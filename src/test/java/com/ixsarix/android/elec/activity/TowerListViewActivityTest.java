package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.ixsarix.android.elec.activity.PatrolScreens.intent;
import static com.ixsarix.android.elec.activity.PatrolScreens.row;
import static com.ixsarix.android.elec.activity.PatrolScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The read-only tower list of a line-patrol order. */
@RunWith(RobolectricTestRunner.class)
public class TowerListViewActivityTest {

    @Before
    public void signIn() throws Exception {
        TestServer.start();
        TestServer.signIn(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
    }

    @Test
    public void theOrdersTowersAreListed() {
        TowerListViewActivity activity = Robolectric.buildActivity(TowerListViewActivity.class,
                intent(TowerListViewActivity.class, "orderNo", "GY20150801001", "projectNo", "GYXJ2015001")).setup().get();

        TestServer.await(() -> activity.towers.size() == 3);
        assertEquals("耐张塔", text(row(activity.listView, 0), R.id.tower_type));
        assertEquals("所属路线：110kV江北线,35kV北岸线", text(row(activity.listView, 0), R.id.line_name));
        // a row tap only reads its tower (read-only list): it opens nothing
        activity.listView.performItemClick(row(activity.listView, 0), 0, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
