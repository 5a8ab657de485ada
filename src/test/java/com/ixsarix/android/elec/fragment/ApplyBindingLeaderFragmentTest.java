package com.ixsarix.android.elec.fragment;

import android.content.Intent;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.activity.ApplyBindLeaderActivity;
import com.ixsarix.android.elec.activity.SubstationRoomPollingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static com.ixsarix.android.elec.activity.SubstationRoomPollingActivityTest.polling;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The companies the electrician may bind to, and the way to apply. */
@RunWith(RobolectricTestRunner.class)
public class ApplyBindingLeaderFragmentTest {

    @Test
    public void listsTheCompaniesAndOpensTheApplication() throws Exception {
        SubstationRoomPollingActivity activity = polling("stationType", 1, "fromType", 5);
        ShadowLooper.idleMainLooper();
        ApplyBindingLeaderFragment fragment = (ApplyBindingLeaderFragment) activity.getSupportFragmentManager().findFragmentByTag("fragmentName");
        TestServer.await(() -> fragment.adapter != null);
        assertEquals(2, fragment.adapter.getCount());

        activity.findViewById(R.id.bind_text_layout).performClick();
        Intent apply = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApplyBindLeaderActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(5, apply.getIntExtra("fromType", 0));
    }
}
