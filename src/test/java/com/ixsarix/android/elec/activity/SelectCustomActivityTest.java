package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.Intent;

import com.ixsarix.android.elec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing the identification type opens the customer identification for that type. */
@RunWith(RobolectricTestRunner.class)
public class SelectCustomActivityTest {

    @Test
    public void anEnterpriseCustomerGoesToTheEnterpriseIdentification() {
        SelectCustomActivity activity = Robolectric.buildActivity(SelectCustomActivity.class).setup().get();
        activity.findViewById(R.id.enterprise).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CustomIdentificationActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("2", started.intent.getStringExtra("userType"));

        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
