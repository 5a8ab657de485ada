package com.ixsarix.android.elec.fragment;

import android.content.Intent;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.Tip;
import com.ixsarix.android.elec.activity.FragmentMainActivity;
import com.ixsarix.android.elec.activity.TyfwElecOrderInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.ixsarix.android.elec.activity.MainScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home order list: paged, filtered by tab, an order opened (and gone once taken), duty toggled. */
@RunWith(RobolectricTestRunner.class)
public class HomeListFragmentTest {

    private FragmentMainActivity activity;
    private HomeListFragment list;

    private void openList(int pageSize) throws Exception {
        activity = open(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
        activity.pageSize = pageSize;
        click(activity, R.id.orderListLayout);
        list = shown(activity);
        TestServer.await(() -> list.userOrder != null);
    }

    @Test
    public void pagesTheOrdersToTakeAndFiltersMyFinishedOnes() throws Exception {
        openList(4);
        assertEquals(4, list.orderList.size());
        list.onLoadMore();
        TestServer.await(() -> list.orderList.size() == 6);
        click(activity, R.id.completeTabLayout);
        TestServer.await(() -> list.orderList.size() == 4);
        assertEquals("DD20160420001", list.orderList.get(0).getOrderNo());
    }

    @Test
    public void opensAnOrderAndDropsItOnceTaken() throws Exception {
        openList(10);
        int position = -1;
        for (int i = 0; i < list.orderList.size(); i++) {
            if ("DD20160504001".equals(list.orderList.get(i).getOrderNo())) position = i;
        }
        list.pullDownList.listView.performItemClick(null, position, position);
        ShadowActivity.IntentForResult detail = started(activity, TyfwElecOrderInfoActivity.class);
        assertEquals(19, detail.requestCode);
        assertEquals("1", detail.intent.getStringExtra("fromType"));
        assertEquals("6004", detail.intent.getStringExtra("orderDetailId"));
        shadowOf(activity).receiveResult(detail.intent, 20, new Intent().putExtra("position", String.valueOf(position)));
        assertEquals(5, list.orderList.size());
    }

    @Test
    public void goesOnDutyFromTheListOnceVerified() throws Exception {
        openList(10);
        server.store.find("users", "userId", "1").put("stateP", 0);
        click(activity, R.id.dutyButton);
        TestServer.await(() -> "您未实名认证，不能上下班".equals(Tip.last()));
        assertEquals(0, activity.isOnline.intValue());
        assertTrue(list.canToggleDuty);
        server.store.find("users", "userId", "1").put("stateP", 1);
        click(activity, R.id.dutyButton);
        TestServer.await(() -> server.store.find("users", "userId", "1").getIntValue("isOnline") == 1);
        TestServer.await(() -> activity.isOnline == 1);
        assertTrue(list.canToggleDuty);
    }
}
