package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.widget.EditText;

import com.ixsarix.android.elec.R;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The customer applies to open grid repair in his city. */
public class ApplyActivityTest extends ScreenCase {

    private ApplyActivity activity;

    @Before
    public void setUp() throws Exception {
        asCustomer();
        activity = open(ApplyActivity.class);
        type(activity, R.id.electric_bind_identity_et, "宁波某电力公司");
        type(activity, R.id.address_et, "中山西路8号");
        pick(activity, R.id.city_layout, 16, new Intent().putExtra("city", "宁波"));
    }

    @Test
    public void theApplicationIsSent() {
        type(activity, R.id.phone_et, "13800000002");
        click(activity, R.id.provide_apply);
        await(activity::isFinishing);

        assertEquals(-1, shadowOf(activity).getResultCode());
        assertEquals("宁波", server.store.find("productApplies", "userId", "2").getString("city"));
    }

    @Test
    public void aWrongPhoneNumberIsRefused() {
        type(activity, R.id.phone_et, "1380000");
        click(activity, R.id.provide_apply);
        assertEquals("手机号码不正确", ((EditText) activity.findViewById(R.id.phone_et)).getHint().toString());
        assertNull(server.store.find("productApplies", "userId", "2"));
    }
}
