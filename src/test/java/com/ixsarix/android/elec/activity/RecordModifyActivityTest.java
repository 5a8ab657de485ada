package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.api.BugTowerApi;
import com.ixsarix.android.elec.domain.LoginInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.List;

import elecserver.ElecServer;

import static com.ixsarix.android.elec.activity.PatrolScreens.intent;
import static com.ixsarix.android.elec.activity.PatrolScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Changing a recorded defect: its fields and a photo, then saved; the defect list is told to refresh. */
@RunWith(RobolectricTestRunner.class)
public class RecordModifyActivityTest {

    private ElecServer server;
    private RecordModifyActivity activity;

    @Before
    public void open() throws Exception {
        server = TestServer.start();
        LoginInfo loginInfo = TestServer.signIn(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
        // as the defect list's row starts it, with the check items the list loaded
        Intent intent = intent(RecordModifyActivity.class, "contentId", "501", "towerId", "601", "position", "0",
                "bugInfoId", "701", "lineIds", "11,12", "lineNames", "110kV江北线,35kV北岸线");
        intent.putExtra("itemList", (Serializable) BugTowerApi.fetchBugInitData(loginInfo).get("itemList"));
        activity = Robolectric.buildActivity(RecordModifyActivity.class, intent).setup().get();
        TestServer.await(() -> "绝缘子破损".equals(text(R.id.modify_bug)));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void pick(int rowId, int position) {
        activity.findViewById(rowId).performClick();
        ListView options = (ListView) activity.findViewById(R.id.selector_list_view);
        options.performItemClick(null, position, position);
        activity.findViewById(R.id.selector_confirm_text).performClick();
    }

    @Test
    public void theDefectAndItsPhotoAreChanged() throws Exception {
        assertEquals("上（左）", text(R.id.modify_position));
        pick(R.id.modify_bug_option, 1); // 绝缘子污秽
        RecordAddActivityTest.takePhoto(activity, R.id.modify_photo_view1);
        TestServer.await(() -> !activity.progressDialog.isShowing());
        ((EditText) activity.findViewById(R.id.modify_memo)).setText("污秽等级c级");

        activity.findViewById(R.id.record_submit_btn).performClick();

        TestServer.await(activity::isFinishing);
        assertEquals(57, shadowOf(activity).getResultCode());
        JSONObject bug = server.store.find("bugInfos", "bugInfoId", "701");
        assertEquals("32", bug.getString("bugId"));
        assertEquals("污秽等级c级", bug.getString("remark"));
        assertNull(server.store.find("bizFiles", "fileId", "904"));
        List<JSONObject> photos = server.store.where("bizFiles", "objectId", "701");
        assertEquals(1, photos.size());
        assertEquals("bug", photos.get(0).getString("bizType"));
    }

    @Test
    public void aNewPositionNeedsItsSideAgain() {
        int before = server.requestCount();
        pick(R.id.modify_position_option, 3); // "/": the side is cleared
        activity.findViewById(R.id.record_submit_btn).performClick();

        assertEquals("请选择大小号侧！", toast());
        assertEquals(before, server.requestCount());
        assertEquals(1, server.store.find("bugInfos", "bugInfoId", "701").getIntValue("direction"));
    }
}
