package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.os.Environment;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.LoginInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.function.BooleanSupplier;

import elecserver.ElecServer;

import static com.ixsarix.android.elec.activity.AccountUi.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The electrician's real-name identification (opened from the profile, request 204, for stateP 0, 5 or 6). */
@RunWith(RobolectricTestRunner.class)
public class ElecIdentificationActivityTest {

    private ElecServer server;
    private JSONObject user;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        user = server.store.find("users", "loginName", TestServer.ELEC_NAME);
    }

    private ElecIdentificationActivity open(int stateP) throws Exception {
        user.put("stateP", stateP);
        TestServer.signIn(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
        return AccountUi.open(ElecIdentificationActivity.class);
    }

    /** Picks a photo from the album for a slot and waits for its upload. */
    private void photo(ElecIdentificationActivity activity, int slot, BooleanSupplier uploaded) {
        tap(activity, slot);
        activity.onItemClick(1);
        pickPhoto(activity);
        TestServer.await(uploaded);
    }

    @Test
    public void theIdCardAndACertificateAreSentForReview() throws Exception {
        ElecIdentificationActivity activity = open(0);
        photo(activity, R.id.image1, () -> !activity.frontFileId.isEmpty());
        photo(activity, R.id.image2, () -> !activity.backFileId.isEmpty());
        photo(activity, R.id.cert_image1, () -> !activity.certFileId1.isEmpty());
        tap(activity, R.id.tipLy);
        TestServer.await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(5, user.getIntValue("stateP"));
        assertEquals(activity.certFileId1, server.store.find("authentications", "userId", "1").getJSONArray("certificateFileIds").get(0));
        assertEquals(5, ((LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", activity)).getStateP().intValue());
    }

    @Test
    public void theIdPhotosCopyGoesWithTheScreen() throws Exception {
        user.put("stateP", 0);
        TestServer.signIn(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
        ActivityController<ElecIdentificationActivity> screen = Robolectric.buildActivity(ElecIdentificationActivity.class);
        ElecIdentificationActivity activity = screen.setup().get();
        photo(activity, R.id.image1, () -> !activity.frontFileId.isEmpty());
        File copy = new File(Environment.getExternalStorageDirectory(), "temp_image/temp.jpeg");
        assertTrue(copy.exists());
        screen.pause().stop().destroy();
        assertFalse(copy.exists());
    }

    @Test
    public void aCertificateIsRequired() throws Exception {
        ElecIdentificationActivity activity = open(6);
        photo(activity, R.id.image1, () -> !activity.frontFileId.isEmpty());
        photo(activity, R.id.image2, () -> !activity.backFileId.isEmpty());
        tap(activity, R.id.tipLy);
        assertEquals("至少上传一张持证证书", tip());
        assertEquals(6, user.getIntValue("stateP"));
    }

    @Test
    public void materialsUnderReviewAreShown() throws Exception {
        ElecIdentificationActivity activity = open(5);
        TestServer.await(() -> activity.certImageUrl2 != null);
        assertEquals(View.GONE, activity.findViewById(R.id.tipLy).getVisibility());
        assertEquals("seed_idcard_front_1.jpg", activity.frontFileId);
        assertEquals(server.fileUrl("seed_cert_1_2.jpg"), activity.certImageUrl2);
    }
}
