package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.function.BooleanSupplier;

import elecserver.ElecServer;

import static com.ixsarix.android.elec.activity.AccountUi.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The customer's identification, opened from SelectCustomActivity with userType "1" (personal) or "2" (enterprise). */
@RunWith(RobolectricTestRunner.class)
public class CustomIdentificationActivityTest {

    private ElecServer server;
    private CustomIdentificationActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
    }

    private void photo(int slot, BooleanSupplier uploaded) {
        tap(activity, slot);
        activity.onSheetItemClick(1);
        pickPhoto(activity);
        TestServer.await(uploaded);
    }

    private void idCard(String userType) {
        activity = open(CustomIdentificationActivity.class, "userType", userType);
        photo(R.id.ca_front_image, () -> !activity.frontFileId.isEmpty());
        photo(R.id.ca_back_image, () -> !activity.backFileId.isEmpty());
    }

    @Test
    public void aPersonSendsTheIdCardForReview() {
        idCard("1");
        assertEquals(View.GONE, activity.findViewById(R.id.ca_enterprise_layout).getVisibility());
        tap(activity, R.id.ca_upload_panel);
        TestServer.await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, server.store.find("users", "userId", "2").getIntValue("stateB"));
        JSONObject sent = server.store.find("authentications", "userId", "2");
        assertEquals("1", sent.getString("customType"));
        assertEquals(activity.backFileId, sent.getString("idcardReverseId"));
    }

    @Test
    public void theIdPhotosCopyGoesWithTheScreen() {
        ActivityController<CustomIdentificationActivity> screen = Robolectric.buildActivity(CustomIdentificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomIdentificationActivity.class).putExtra("userType", "1"));
        activity = screen.setup().get();
        photo(R.id.ca_front_image, () -> !activity.frontFileId.isEmpty());
        File copy = new File(Environment.getExternalStorageDirectory(), "temp_image/temp.jpeg");
        assertTrue(copy.exists());
        screen.pause().stop().destroy();
        assertFalse(copy.exists());
    }

    @Test
    public void anEnterpriseNeedsItsBusinessLicence() {
        idCard("2");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ca_enterprise_layout).getVisibility());
        tap(activity, R.id.ca_upload_panel);
        assertEquals("营业执照不能为空", tip());
        assertEquals(0, server.store.find("users", "userId", "2").getIntValue("stateB"));
    }

    @Test
    public void materialsUnderReviewAreShown() throws Exception {
        TestServer.signIn(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
        activity = open(CustomIdentificationActivity.class, "userType", "1");
        TestServer.await(() -> activity.frontImageUrl != null);
        assertEquals(View.GONE, activity.findViewById(R.id.ca_upload_panel).getVisibility());
        assertEquals(server.fileUrl("seed_idcard_back_1.jpg"), activity.backImageUrl);
    }
}
