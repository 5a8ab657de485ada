package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.ixsarix.android.elec.activity.InspectionScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Binding to a company's leader by the leader's phone number. */
@RunWith(RobolectricTestRunner.class)
public class ApplyBindLeaderActivityTest {

    private ApplyBindLeaderActivity activity;

    @Before
    public void open() throws Exception {
        activity = InspectionScreens.open(ApplyBindLeaderActivity.class, "fromType", 5, "stationType", 1, "inType", 1);
    }

    private void submit(String phone) {
        ShadowToast.reset();
        activity.accountEdit.setText(phone);
        activity.findViewById(R.id.leader_bind_submit_button).performClick();
        TestServer.await(() -> toast() != null);
    }

    private int bindings(String companyId) {
        return server.store.where("companyBindings", "companyId", companyId).size();
    }

    @Test
    public void bindsToAKnownLeader() {
        submit("13900000004");
        assertEquals("已绑定北仑港务配电有限公司的负责人孙主任", toast());
        assertEquals(SubstationRoomPollingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, bindings("402"));
    }

    @Test
    public void anUnknownLeaderIsRecordedWithHisCompany() {
        submit("13900000007");
        assertEquals(View.VISIBLE, activity.idLayout.getVisibility());
        activity.nameEdit.setText("周经理");
        activity.idEdit.setText("慈溪电力有限公司");
        submit("13900000007");
        assertEquals("慈溪电力有限公司", value("companies", "mobileNumber", "13900000007", "companyName"));
        assertEquals(1, bindings(value("companies", "mobileNumber", "13900000007", "companyId")));
    }

    @Test
    public void aWrongPhoneIsRefused() {
        submit("1390000");
        assertEquals(activity.getString(R.string.phone_validation_tip), toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
