package com.ixsarix.android.elec.fragment;

import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.Tip;
import com.ixsarix.android.elec.activity.AppraiseActivity;
import com.ixsarix.android.elec.activity.FragmentMainActivity;
import com.ixsarix.android.elec.activity.TyfwCustomOrderInfoActivity;
import com.ixsarix.android.elec.activity.UserPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixsarix.android.elec.activity.MainScreens.*;
import static org.junit.Assert.assertEquals;

/** The customer's published orders: by tab, opened by type, closed while nobody started them, paid, rated. */
@RunWith(RobolectricTestRunner.class)
public class OrderManageCustomFragmentTest {

    private FragmentMainActivity activity;
    private OrderManageCustomFragment orders;

    private void openTab(int tab, final int rows) throws Exception {
        activity = launch();
        click(activity, R.id.mode_switch_button);
        click(activity, R.id.custom_order_tab);
        orders = shown(activity);
        TestServer.await(() -> orders.orderList.size() == 10);
        click(activity, tab);
        TestServer.await(() -> orders.orderList.size() == rows);
    }

    private View row(String orderNo, int id) {
        for (int i = 0; i < orders.orderList.size(); i++) {
            if (orderNo.equals(orders.orderList.get(i).getOrderNo())) {
                View button = orders.orderAdapter.getView(i, null, null).findViewById(id);
                assertEquals(View.VISIBLE, button.getVisibility());
                return button;
            }
        }
        throw new AssertionError(orderNo);
    }

    @Test
    public void listsThePendingOrdersAndOpensOne() throws Exception {
        prepare(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
        openTab(R.id.pending_layout, 9);
        assertEquals("DD20160508001", orders.orderList.get(0).getOrderNo());
        orders.pullDownListView.listView.performItemClick(null, 1, 1);
        assertEquals("XM20160507001", intent(activity, TyfwCustomOrderInfoActivity.class).getStringExtra("projectNo"));
    }

    @Test
    public void closesAnOrderNobodyStarted() throws Exception {
        prepare(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
        openTab(R.id.pending_layout, 9);
        row("DD20160503001", R.id.ll_pay).performClick();
        TestServer.await(() -> orders.orderList.size() == 8);
        assertEquals("关闭订单成功！", Tip.last());
        assertEquals(3, server.store.find("orders", "orderId", "5003").getIntValue("projectState"));
    }

    @Test
    public void anOrderStartedMeanwhileIsNotClosed() throws Exception {
        prepare(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
        openTab(R.id.pending_layout, 9);
        server.store.find("orders", "orderId", "5003").put("projectState", 1);
        row("DD20160503001", R.id.ll_pay).performClick();
        TestServer.await(() -> "订单已开工，不能关闭".equals(Tip.last()));
    }

    @Test
    public void paysAFinishedOrderAndRatesAPaidOne() throws Exception {
        prepare(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
        openTab(R.id.finished_layout, 6);
        row("DD20160310001", R.id.ll_appraise).performClick();
        assertEquals(21, started(activity, UserPayActivity.class).requestCode);
        row("DD20160420001", R.id.ll_report).performClick();
        assertEquals("5005", intent(activity, AppraiseActivity.class).getStringExtra("orderId"));
    }
}
