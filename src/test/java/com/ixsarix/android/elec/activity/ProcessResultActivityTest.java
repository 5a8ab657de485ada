package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The electrician reports the result of a grid-repair order. */
public class ProcessResultActivityTest extends ScreenCase {

    private JSONObject row;
    private ProcessResultActivity activity;

    @Before
    public void setUp() throws Exception {
        asElectrician();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        row = server.store.find("orderElecs", "orderDetailId", "6009");
    }

    private void open() {
        activity = open(ProcessResultActivity.class, "orderNo", "DD20160506002", "productNo", "XM20160506002",
                "productType", "0", "userId", "1");
        await(() -> activity.stateCode == 1);
    }

    @Test
    public void aTakenPhotoIsUploaded() throws Exception {
        open();
        click(activity, R.id.result_pic1);
        activity.onItemClick(1);
        shadowOf(activity).receiveResult(started(activity), Activity.RESULT_OK, photo());
        awaitToast("图片上传成功！");
        assertEquals(true, row.getString("picPath1").contains("/files/"));
    }

    @Test
    public void theResultWithItsLoadedPhotosFinishesTheOrder() {
        for (int i = 1; i <= 3; i++) {
            row.put("picPath" + i, "/sdcard/temp_image/site" + i + ".jpg");
        }
        open();
        click(activity, R.id.layout2);
        pick(activity, R.id.process_op, 301, new Intent().putExtra("stand", "需停电计划配合处理").putExtra("position", "1"));
        click(activity, R.id.btn_process_result);
        await(activity::isFinishing);

        assertEquals(202, shadowOf(activity).getResultCode());
        assertEquals("3", row.getString("orderStatus"));
        assertEquals("无法处理：需停电计划配合处理", row.getString("dealResult"));
    }

    @Test
    public void aVideoIsRecordedOnTheDevice() {
        open();
        click(activity, R.id.result_video);
        assertEquals("本视频只能录制5秒钟!", toast());
        assertEquals("create", started(activity).getStringExtra("type"));
    }

    @Test
    public void aResultWithoutANoteIsRefused() {
        open();
        click(activity, R.id.btn_process_result);
        assertEquals("请选择订单执行说明！", toast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aGalleryPhotoWithoutAPathIsLeftOut() {
        open();
        click(activity, R.id.result_pic1);
        activity.onItemClick(0);
        shadowOf(activity).receiveResult(started(activity), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/999")));
        assertFalse(activity.isFinishing());
        assertNull(row.getString("picPath1"));
    }
}
