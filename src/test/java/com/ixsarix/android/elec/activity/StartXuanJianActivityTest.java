package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.api.BaseApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import elecserver.ElecServer;

import static com.ixsarix.android.elec.activity.PatrolScreens.row;
import static com.ixsarix.android.elec.activity.PatrolScreens.text;
import static com.ixsarix.android.elec.activity.PatrolScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The electrician's patrol of an order: its towers, each tower's defects, and the whole patrol finished. */
@RunWith(RobolectricTestRunner.class)
public class StartXuanJianActivityTest {

    private ElecServer server;

    @Before
    public void signIn() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
    }

    /** Opened from the order list's result button of a patrol order, as OrderActionListener starts it. */
    private StartXuanJianActivity open(String orderNo, String productNo) {
        Intent intent = PatrolScreens.intent(StartXuanJianActivity.class, "orderNo", orderNo, "productNo", productNo,
                "productType", "4", "userId", "1");
        intent.putExtra("index", 0);
        StartXuanJianActivity activity = Robolectric.buildActivity(StartXuanJianActivity.class, intent).setup().get();
        TestServer.await(() -> !activity.progressDialog.isShowing());
        return activity;
    }

    private static void finishPatrol(StartXuanJianActivity activity) {
        activity.findViewById(R.id.actionButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.oh_confirm_btn).performClick();
    }

    @Test
    public void theTowersAreListedAndATowersDefectsOpened() {
        StartXuanJianActivity activity = open("GY20150801001", "GYXJ2015001");

        assertEquals(3, activity.towers.size());
        View row = row(activity.listView, 0);
        assertEquals("杆塔号：N01", text(row, R.id.tower_no));
        row.findViewById(R.id.checkResult).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(QueXianMessageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("601", opened.getStringExtra("towerId"));
        assertEquals("501", opened.getStringExtra("contentId"));
    }

    @Test
    public void aPageThatFailedToLoadIsLoadedOnTheNextTry() {
        for (int i = 0; i < 8; i++) {
            JSONObject tower = server.store.find("towers", "towerId", "601").clone();
            tower.remove("towerId");
            server.store.insert("towers", "towerId", tower);
        }
        StartXuanJianActivity activity = open("GY20150801001", "GYXJ2015001");
        assertEquals(10, activity.towers.size());
        System.setProperty(BaseApi.SERVER_PROPERTY, server.root() + "/down");
        activity.onLoadMore();
        TestServer.await(() -> activity.getString(R.string.common_remark_loaded_net_error).equals(toast()));
        System.setProperty(BaseApi.SERVER_PROPERTY, server.root());

        activity.onLoadMore();
        TestServer.await(() -> activity.towers.size() == 11);
    }

    @Test
    public void theWholePatrolIsFinished() {
        StartXuanJianActivity activity = open("GY20150801001", "GYXJ2015001");
        finishPatrol(activity);

        TestServer.await(activity::isFinishing);
        assertEquals(202, shadowOf(activity).getResultCode());
        assertEquals("全部巡检完成", toast());
        assertEquals("1", server.store.find("patrolContents", "contentId", "501").getString("state"));
    }

    @Test
    public void aFinishedPatrolCannotBeFinishedAgain() {
        StartXuanJianActivity activity = open("GY20150805002", "GYXJ2015002");
        finishPatrol(activity);

        TestServer.await(() -> "该工单已全部巡检完成".equals(toast()));
        assertFalse(activity.isFinishing());
    }
}
