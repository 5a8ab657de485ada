package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import elecserver.ElecServer;

import static com.ixsarix.android.elec.activity.PatrolScreens.clickInDialog;
import static com.ixsarix.android.elec.activity.PatrolScreens.intent;
import static com.ixsarix.android.elec.activity.PatrolScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Recording a new defect of a tower: its fields picked, a photo taken and uploaded, submitted. */
@RunWith(RobolectricTestRunner.class)
public class RecordAddActivityTest {

    private ElecServer server;
    private RecordAddActivity activity;

    @Before
    public void open() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
        // from the defect list, before its check items arrived (itemList not passed)
        activity = Robolectric.buildActivity(RecordAddActivity.class, intent(RecordAddActivity.class,
                "towerId", "602", "contentId", "501", "lineIds", "11,12", "lineNames", "110kV江北线,35kV北岸线")).setup().get();
        TestServer.await(() -> activity.checkItems != null);
    }

    /** Opens a picker by its row, picks the option at that position and confirms. */
    private void pick(int rowId, int position) {
        activity.findViewById(rowId).performClick();
        ListView options = (ListView) activity.findViewById(R.id.common_listview);
        options.performItemClick(null, position, position);
        activity.findViewById(R.id.dialog_take_photo).performClick();
    }

    /** A photo taken by the camera app, handed back for that slot. */
    static void takePhoto(Activity activity, int slotId) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity.findViewById(slotId).performClick();
        clickInDialog("拍照");
        IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        File photo = File.createTempFile("defect", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    @Test
    public void aDefectWithItsPhotoIsRecorded() throws Exception {
        pick(R.id.record_add_item_row, 1);       // line: 35kV北岸线
        pick(R.id.record_add_position_row, 0);   // check item: 绝缘子
        pick(R.id.record_add_direction_row, 0);  // position: 上（左）
        pick(R.id.record_add_bug_row, 1);        // side: 小号侧
        pick(R.id.record_add_photo_row, 1);      // defect: 绝缘子污秽
        takePhoto(activity, R.id.common_list_item_photo1);
        TestServer.await(() -> "图片上传成功！".equals(toast()));
        ((EditText) activity.findViewById(R.id.record_add_remark)).setText("B相污闪痕迹");

        activity.findViewById(R.id.record_add_submit_primary).performClick();

        TestServer.await(activity::isFinishing);
        assertEquals(57, shadowOf(activity).getResultCode());
        JSONObject bug = server.store.where("bugInfos", "towerId", "602").get(0);
        assertEquals("12", bug.getString("lineId"));
        assertEquals("32", bug.getString("bugId"));
        assertEquals(1, bug.getIntValue("position"));
        assertEquals(2, bug.getIntValue("direction"));
        assertEquals("B相污闪痕迹", bug.getString("remark"));
        assertEquals("bug", server.store.where("bizFiles", "objectId", bug.getString("bugInfoId")).get(0).getString("bizType"));
    }

    @Test
    public void aDefectWithoutItsLineIsRefused() {
        int before = server.requestCount();
        activity.findViewById(R.id.record_add_submit_primary).performClick();

        assertEquals("请选择线路！", toast());
        assertEquals(before, server.requestCount());
    }
}
