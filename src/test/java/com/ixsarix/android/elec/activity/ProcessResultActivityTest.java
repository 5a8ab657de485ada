package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import elecserver.ElecServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The electrician reports the result of a grid-repair order (opened from his order list's "process result"). */
@RunWith(RobolectricTestRunner.class)
public class ProcessResultActivityTest {

    private ElecServer server;
    private JSONObject row;
    private ProcessResultActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        row = server.store.find("orderElecs", "orderDetailId", "6009");
    }

    private void open() {
        activity = Screens.open(ProcessResultActivity.class, "orderNo", "DD20160506002", "productNo", "XM20160506002",
                "productType", "0", "userId", "1");
        TestServer.await(() -> activity.stateCode == 1);
    }

    private void note(String stand) {
        Screens.click(activity, R.id.process_op);
        shadowOf(activity).receiveResult(Screens.started(activity), 301,
                new Intent().putExtra("stand", stand).putExtra("position", "0"));
    }

    @Test
    public void aTakenPhotoIsUploaded() throws Exception {
        open();
        Screens.click(activity, R.id.result_pic1);
        activity.onItemClick(1);
        shadowOf(activity).receiveResult(Screens.started(activity), Activity.RESULT_OK, Screens.photo());
        TestServer.await(() -> "图片上传成功！".equals(Screens.toast()));
        assertEquals(true, row.getString("picPath1").contains("/files/"));
    }

    @Test
    public void theResultWithItsLoadedPhotosFinishesTheOrder() {
        for (int i = 1; i <= 3; i++) {
            row.put("picPath" + i, "/sdcard/temp_image/site" + i + ".jpg");
        }
        open();
        Screens.click(activity, R.id.layout2);
        note("现场条件不具备，无法处理");
        Screens.click(activity, R.id.btn_process_result);
        TestServer.await(activity::isFinishing);

        assertEquals(202, shadowOf(activity).getResultCode());
        assertEquals(4, shadowOf(activity).getResultIntent().getIntExtra("orderState", 0));
        assertEquals("3", row.getString("orderStatus"));
        assertEquals("无法处理：现场条件不具备，无法处理", row.getString("dealResult"));
    }

    @Test
    public void aVideoIsRecordedOnTheDevice() {
        open();
        Screens.click(activity, R.id.result_video);
        assertEquals("本视频只能录制5秒钟!", Screens.toast());
        assertEquals("create", Screens.started(activity).getStringExtra("type"));
    }

    @Test
    public void aResultWithoutANoteIsRefused() {
        open();
        Screens.click(activity, R.id.btn_process_result);
        assertEquals("请选择订单执行说明！", Screens.toast());
        assertFalse(activity.isFinishing());
    }
}
