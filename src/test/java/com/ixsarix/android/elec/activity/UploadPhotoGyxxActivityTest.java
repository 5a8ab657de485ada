package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;


import elecserver.ElecServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The photos of one patrolled tower (opened from the tower's actions with towerId and contentId). */
@RunWith(RobolectricTestRunner.class)
public class UploadPhotoGyxxActivityTest {

    private ElecServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void aTakenPhotoIsUploadedAndShownAgainLater() throws Exception {
        UploadPhotoGyxxActivity activity = Screens.open(UploadPhotoGyxxActivity.class, "towerId", "1", "contentId", "2");
        TestServer.await(() -> activity.bizFiles != null && !activity.progressDialog.isShowing());

        Screens.click(activity, R.id.upload_photo_2);
        activity.onItemClick(1);
        Intent camera = Screens.started(activity);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, Screens.photo());
        TestServer.await(() -> "图片上传成功！".equals(Screens.toast()));
        assertEquals("12", server.store.find("towerFiles", "towerId", "1").getString("bizType"));

        UploadPhotoGyxxActivity again = Screens.open(UploadPhotoGyxxActivity.class, "towerId", "1", "contentId", "2");
        TestServer.await(() -> again.bizFiles.size() == 1 && !again.progressDialog.isShowing());
    }

    @Test
    public void leavingWithPhotosMissingAsksFirst() {
        UploadPhotoGyxxActivity activity = Screens.open(UploadPhotoGyxxActivity.class, "towerId", "1", "contentId", "2");
        activity.onBackPressed();
        assertEquals("您有照片未上传，确认返回么?",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_text)).getText().toString());
        assertFalse(activity.isFinishing());
    }
}
