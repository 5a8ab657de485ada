package com.ixsarix.android.elec.fragment;

import android.view.View;
import android.widget.Button;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.Tip;
import com.ixsarix.android.elec.activity.FragmentMainActivity;
import com.ixsarix.android.elec.activity.ProcessResultGfActivity;
import com.ixsarix.android.elec.activity.StartXuanJianActivity;
import com.ixsarix.android.elec.activity.TyfwElecOrderInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.ixsarix.android.elec.activity.MainScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The electrician's orders: listed, opened, marked arrived, then the result or the patrol. */
@RunWith(RobolectricTestRunner.class)
public class OrderManagerFragmentTest {

    private FragmentMainActivity activity;
    private OrderManagerFragment orders;

    private void openOrders() throws Exception {
        activity = launch();
        click(activity, R.id.order_tab);
        orders = shown(activity);
        TestServer.await(() -> orders.totalCount > 0);
    }

    /** The action button of an order's row, after checking its label. */
    private Button action(String orderNo, String label) {
        for (int i = 0; i < orders.orderList.size(); i++) {
            if (orderNo.equals(orders.orderList.get(i).getOrderNo())) {
                View row = orders.orderAdapter.getView(i, null, orders.orderListView);
                Button button = (Button) row.findViewById(R.id.btn_action);
                assertEquals(label, button.getText().toString());
                return button;
            }
        }
        throw new AssertionError(orderNo);
    }

    private String row(String detailId, String key) {
        return server.store.find("orderElecs", "orderDetailId", detailId).getString(key);
    }

    @Test
    public void listsMyOrdersAndOpensOne() throws Exception {
        prepare(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
        openOrders();
        assertEquals(10, orders.orderList.size());
        orders.orderListView.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult detail = started(activity, TyfwElecOrderInfoActivity.class);
        assertEquals(214, detail.requestCode);
        assertEquals("DD20160507001", detail.intent.getStringExtra("orderNo"));
        assertEquals("2", detail.intent.getStringExtra("fromType"));
        assertEquals("1", detail.intent.getStringExtra("orderStatus"));
    }

    @Test
    public void marksArrivalAtAGeneralServiceAndAGridRepairOrder() throws Exception {
        prepare(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
        openOrders();
        action("DD20160507001", "已到达").performClick();
        TestServer.await(() -> "10".equals(row("6104", "orderUserState")));
        assertEquals("2", row("6104", "orderStatus"));
        assertEquals(1, server.store.find("orders", "orderId", "5103").getIntValue("projectState"));
        TestServer.await(() -> "已到达".equals(Tip.last()));
        action("DD20160507001", "处理结果");
        action("DD20160507002", "已到达").performClick();
        TestServer.await(() -> "10".equals(row("6105", "orderUserState")));
        assertEquals(1, server.store.find("orders", "orderId", "5104").getIntValue("projectState"));
    }

    @Test
    public void aGridRepairWaitsUntilEveryoneAccepted() throws Exception {
        prepare(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD).store.find("orderElecs", "orderDetailId", "6105").put("orderStatus", "1");
        openOrders();
        action("DD20160507002", "已到达").performClick();
        assertEquals("还有人未接单，请稍后操作！", Tip.last());
        assertEquals("3", row("6105", "orderUserState"));
    }

    @Test
    public void opensTheResultOfAnOrderOrStartsThePatrol() throws Exception {
        prepare(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
        openOrders();
        action("DD20160506001", "处理结果").performClick();
        ShadowActivity.IntentForResult result = started(activity, ProcessResultGfActivity.class);
        assertEquals(201, result.requestCode);
        assertEquals("6", result.intent.getStringExtra("productType"));
        assertEquals("1", result.intent.getStringExtra("userId"));
        action("GY20150801001", "开始巡线").performClick();
        assertEquals("GYXJ2015001", intent(activity, StartXuanJianActivity.class).getStringExtra("productNo"));
    }

    @Test
    public void anOrderOfATypeWithoutAScreenIsNotOpened() throws Exception {
        prepare(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
        openOrders();
        while (shadowOf(activity).getNextStartedActivityForResult() != null) { }
        orders.orderList.get(0).setProductType("1");
        orders.orderListView.performItemClick(null, 0, 0);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
