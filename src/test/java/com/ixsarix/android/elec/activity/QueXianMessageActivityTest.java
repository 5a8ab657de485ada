package com.ixsarix.android.elec.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import elecserver.ElecServer;

import static com.ixsarix.android.elec.activity.PatrolScreens.intent;
import static com.ixsarix.android.elec.activity.PatrolScreens.row;
import static com.ixsarix.android.elec.activity.PatrolScreens.text;
import static com.ixsarix.android.elec.activity.PatrolScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A tower's defects during a patrol: listed, added, modified, deleted. */
@RunWith(RobolectricTestRunner.class)
public class QueXianMessageActivityTest {

    private ElecServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
    }

    /** Opened from the patrol's tower row ("缺陷信息"), as TowerActionListener starts it. */
    private QueXianMessageActivity open() {
        QueXianMessageActivity activity = Robolectric.buildActivity(QueXianMessageActivity.class,
                intent(QueXianMessageActivity.class, "towerId", "601", "contentId", "501", "lineIds", "11,12",
                        "lineNames", "110kV江北线,35kV北岸线", "type", "2")).setup().get();
        TestServer.await(() -> activity.bugInfoList.size() == 1 && activity.getCheckItems() != null);
        return activity;
    }

    @Test
    public void theTowersDefectsAreListed() {
        View row = row(open().listView, 0);
        assertEquals("检查项目：绝缘子", text(row, R.id.bugdetail_item));
        assertEquals("缺陷名称：绝缘子破损", text(row, R.id.bugdetail_type));
        assertEquals(View.VISIBLE, row.findViewById(R.id.bugdetail_container).getVisibility());
    }

    @Test
    public void aNewDefectIsRecordedAndTheListRefreshed() {
        QueXianMessageActivity activity = open();
        activity.findViewById(R.id.addButton).performClick();

        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecordAddActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(56, started.requestCode);
        assertEquals("601", started.intent.getStringExtra("towerId"));
        assertEquals(3, ((List<?>) started.intent.getSerializableExtra("itemList")).size());

        JSONObject bug = JSONObject.parseObject("{\"contentId\":\"501\",\"towerId\":\"601\",\"lineId\":\"12\","
                + "\"itemId\":\"22\",\"bugId\":\"33\",\"position\":2,\"direction\":2,\"userId\":\"1\"}");
        server.store.insert("bugInfos", "bugInfoId", bug);
        shadowOf(activity).receiveResult(started.intent, 57, null);
        TestServer.await(() -> activity.bugInfoList.size() == 2);
        assertEquals("缺陷名称：导线断股", text(row(activity.listView, 1), R.id.bugdetail_type));
    }

    @Test
    public void aDefectIsOpenedForChangesAndTheListRefreshed() {
        QueXianMessageActivity activity = open();
        row(activity.listView, 0).findViewById(R.id.remark_container).performClick();

        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecordModifyActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("701", started.intent.getStringExtra("bugInfoId"));
        server.store.find("bugInfos", "bugInfoId", "701").put("bugId", "32");
        shadowOf(activity).receiveResult(started.intent, 57, null);
        TestServer.await(() -> !activity.bugInfoList.isEmpty()
                && "绝缘子污秽".equals(activity.bugInfoList.get(0).getBugName()));
    }

    private void deleteFirstRow(QueXianMessageActivity activity) {
        row(activity.listView, 0).findViewById(R.id.item_container).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aDefectIsDeleted() {
        QueXianMessageActivity activity = open();
        deleteFirstRow(activity);

        TestServer.await(() -> activity.bugInfoList.isEmpty());
        assertEquals("删除缺陷成功！", toast());
        assertNull(server.store.find("bugInfos", "bugInfoId", "701"));
    }

    @Test
    public void onlyTheRecorderMayDeleteADefect() throws Exception {
        TestServer.signIn(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
        QueXianMessageActivity activity = open();
        deleteFirstRow(activity);

        TestServer.await(() -> "只能删除自己录入的缺陷".equals(toast()));
        assertEquals(1, activity.bugInfoList.size());
        assertNotNull(server.store.find("bugInfos", "bugInfoId", "701"));
    }
}
