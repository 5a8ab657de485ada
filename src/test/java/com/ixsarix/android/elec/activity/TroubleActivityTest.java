package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.ixsarix.android.elec.activity.PatrolScreens.row;
import static com.ixsarix.android.elec.activity.PatrolScreens.text;
import static com.ixsarix.android.elec.activity.PatrolScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The user's hazard reports, and a new one where the service is open. */
@RunWith(RobolectricTestRunner.class)
public class TroubleActivityTest {

    @Before
    public void signIn() throws Exception {
        TestServer.start();
        TestServer.signIn(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
    }

    @After
    public void backHome() {
        System.clearProperty("elec.location");
    }

    /** Opened from the personal centre (no extras). */
    private TroubleActivity open() {
        TroubleActivity activity = Robolectric.buildActivity(TroubleActivity.class).setup().get();
        TestServer.await(() -> !activity.progressDialog.isShowing());
        return activity;
    }

    @Test
    public void myReportsAreListedAndOneOpened() {
        TroubleActivity activity = open();

        View row = row(activity.pullListView.listView, 0);
        assertEquals("浙江省宁波市江北区庄桥街道", text(row, R.id.threatAddress));
        assertEquals("已确认", text(row, R.id.threatStatus));
        row.findViewById(R.id.treat_container).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(TreatInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("801", opened.getStringExtra("threatId"));
    }

    @Test
    public void aNewReportIsStartedInAnOpenCity() {
        TroubleActivity activity = open();
        activity.findViewById(R.id.refer).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TreatInfoActivity.class.getName(), started.getComponent().getClassName());
        assertNull(started.getStringExtra("threatId"));
    }

    @Test
    public void noReportWhereTheServiceIsNotOpen() {
        System.setProperty("elec.location", "39.9150,116.4040,北京市,131,北京市东城区王府井大街");
        TroubleActivity activity = open();
        activity.findViewById(R.id.refer).performClick();

        assertEquals("您所在的城市尚未开通", toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
