package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import elecserver.ElecServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "Gift for certification": a customer not yet identified starts the identification from here. */
@RunWith(RobolectricTestRunner.class)
public class IdentificationGiftActivityTest {

    @Test
    public void aNewCustomerStartsTheIdentification() throws Exception {
        TestServer.start();
        TestServer.signIn(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
        IdentificationGiftActivity activity = Robolectric.buildActivity(IdentificationGiftActivity.class).setup().get();

        activity.findViewById(R.id.idBtnCert).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectCustomActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(205, started.requestCode);

        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCustomerUnderReviewCannotStartItAgain() throws Exception {
        ElecServer server = TestServer.start();
        server.store.find("users", "loginName", TestServer.CUSTOM_NAME).put("stateB", 1);
        TestServer.signIn(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
        IdentificationGiftActivity activity = Robolectric.buildActivity(IdentificationGiftActivity.class).setup().get();

        assertEquals("审核中", ((TextView) activity.findViewById(R.id.idTxtCertState)).getText().toString());
        assertFalse(activity.findViewById(R.id.idBtnCert).performClick());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
