package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.os.Environment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The electrician reports the result of an after-sales order. */
public class ProcessResultGfActivityTest extends ScreenCase {

    private JSONObject row;
    private ProcessResultGfActivity activity;

    @Before
    public void setUp() throws Exception {
        asElectrician();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        row = server.store.find("orderElecs", "orderDetailId", "6008");
    }

    private void open() {
        activity = open(ProcessResultGfActivity.class, "orderNo", "DD20160506001", "productNo", "XM20160506001",
                "productType", "6", "userId", "1");
        await(() -> activity.resultCode == 1 && !activity.progressDialog.isShowing());
    }

    @Test
    public void aTakenPhotoIsUploaded() throws Exception {
        open();
        click(activity, R.id.imageView2);
        activity.onItemClick(1);
        shadowOf(activity).receiveResult(started(activity), Activity.RESULT_OK, photo());
        awaitToast("图片上传成功！");
        assertEquals(1, row.getJSONArray("files").size());
    }

    @Test
    public void theNoteWithTheLoadedPhotosFinishesTheOrder() {
        JSONArray files = new JSONArray();
        for (int i = 1; i <= 3; i++) {
            JSONObject file = new JSONObject();
            file.put("fileId", "90" + i);
            file.put("filePath", "/sdcard/temp_image/site" + i + ".jpg");
            files.add(file);
        }
        row.put("files", files);
        open();
        type(activity, R.id.editText, "更换断路器合闸线圈，试验正常");
        click(activity, R.id.submitButton);
        await(activity::isFinishing);

        assertEquals(202, shadowOf(activity).getResultCode());
        assertEquals("3", server.store.find("orders", "orderId", "5011").getString("orderStatus"));
    }

    @Test
    public void aResultWithoutANoteIsRefused() {
        open();
        click(activity, R.id.submitButton);
        assertEquals("请输入处理说明！", toast());
        assertFalse(activity.isFinishing());
    }
}
