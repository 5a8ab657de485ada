package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import elecserver.ElecServer;

import static com.ixsarix.android.elec.activity.PatrolScreens.intent;
import static com.ixsarix.android.elec.activity.PatrolScreens.row;
import static com.ixsarix.android.elec.activity.PatrolScreens.text;
import static com.ixsarix.android.elec.activity.PatrolScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A tower of a patrol order: its photos by kind, and its defects, each opened read-only. */
@RunWith(RobolectricTestRunner.class)
public class TowerActivityTest {

    private ElecServer server;

    @Before
    public void signIn() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
    }

    /** Opened from the order's tower list, as TowerListItemClickListener starts it. */
    private TowerActivity open(String towerId) {
        return Robolectric.buildActivity(TowerActivity.class, intent(TowerActivity.class, "towerId", towerId,
                "contentId", "501", "lineIds", "11,12", "lineNames", "110kV江北线,35kV北岸线", "type", "1")).setup().get();
    }

    @Test
    public void theTowersPhotosAreShownByKind() {
        TowerActivity activity = open("601");

        TestServer.await(() -> !activity.progressDialog.isShowing());
        assertEquals(View.VISIBLE, activity.icon2.getVisibility());
        assertEquals(View.VISIBLE, activity.itemRow1.getVisibility());
        activity.icon2.performClick();
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageShowerActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(server.fileUrl("tower601_2.jpg"), shown.getStringExtra("ImageUrl"));
    }

    @Test
    public void aTowerWithoutPhotosSaysSo() {
        TowerActivity activity = open("602");

        TestServer.await(() -> !activity.progressDialog.isShowing());
        assertEquals("暂无数据！", toast());
    }

    @Test
    public void aTowerTheServerRefusesSaysWhy() {
        TowerActivity activity = open("999");

        TestServer.await(() -> !activity.progressDialog.isShowing());
        assertEquals("操作失败", toast());
    }

    @Test
    public void theTowersDefectsAreListedAndOpened() {
        TowerActivity activity = open("601");
        activity.findViewById(R.id.BugList).performClick();

        TestServer.await(() -> activity.bugInfoList.size() == 1);
        View row = row(activity.listView, 0);
        assertEquals("缺陷名称：绝缘子破损", text(row, R.id.duration));
        assertEquals("备注：A相第3片破损", text(row, R.id.remark));
        row.findViewById(R.id.bug_item).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecordViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("701", opened.getStringExtra("bugInfoId"));
    }
}
