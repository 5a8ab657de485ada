package com.ixsarix.android.elec.activity;

import android.app.Dialog;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import elecserver.ElecServer;

import static com.ixsarix.android.elec.activity.AccountUi.*;
import static org.junit.Assert.*;

/** Feedback, opened with no extras from About and the "my" tabs (logged in). */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    private ElecServer server;
    private FeedBackActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
        activity = open(FeedBackActivity.class);
    }

    private void attachPhoto() {
        tap(activity, R.id.photo1);
        activity.photoPicker.onItemClick(0);
        pickPhoto(activity);
        TestServer.await(() -> activity.photo1Path != null);
    }

    @Test
    public void feedbackWithAPhotoIsSent() {
        attachPhoto();
        assertEquals(View.VISIBLE, activity.photo2.getVisibility());
        type(activity, R.id.feedbackEdit, "接单提醒声音太小");
        tap(activity, R.id.submitButton);
        TestServer.await(activity::isFinishing);

        assertEquals("操作成功！", tip());
        JSONObject sent = server.store.find("feedbacks", "userId", "2");
        assertEquals("接单提醒声音太小", sent.getString("content"));
        assertEquals(activity.photo1Path, sent.getJSONArray("fileIds").get(0));
    }

    @Test
    public void anEmptyFeedbackIsNotSent() {
        tap(activity, R.id.submitButton);
        assertEquals("请输入反馈意见！", tip());
        assertTrue(server.store.table("feedbacks").isEmpty());
    }

    @Test
    public void leavingWithUploadedPhotosAsksFirst() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        activity = open(FeedBackActivity.class);
        attachPhoto();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirmText).performClick();
        assertTrue(activity.isFinishing());
    }
}
