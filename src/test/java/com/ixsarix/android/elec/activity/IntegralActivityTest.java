package com.ixsarix.android.elec.activity;

import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Points (opened from the electrician's "my" tab): the total, and the history and rules it opens. */
@RunWith(RobolectricTestRunner.class)
public class IntegralActivityTest {

    private IntegralActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.signIn(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
        activity = Robolectric.buildActivity(IntegralActivity.class).setup().get();
    }

    @Test
    public void showsThePoints() {
        TestServer.await(() -> "120.00".equals(((TextView) activity.findViewById(R.id.idTxtIntegral)).getText().toString()));
    }

    @Test
    public void opensTheHistoryAndTheRules() {
        activity.findViewById(R.id.idBtnRule).performClick();
        assertEquals(IntegralRuleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.idBtnMy).performClick();
        assertEquals(MyIntegralInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
