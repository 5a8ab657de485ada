package com.ixsarix.android.elec.activity;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.domain.ServiceItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elecserver.ElecServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The customer publishes a PV O&M order (opened from the "send order" page, no extras). */
@RunWith(RobolectricTestRunner.class)
public class CustomAddOrderActivityTest {

    private ElecServer server;
    private CustomAddOrderActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
        activity = Screens.open(CustomAddOrderActivity.class);
    }

    static ServiceItem cleaning() {
        ServiceItem item = new ServiceItem();
        item.setServiceId("S201");
        item.setServiceName("光伏组件清洗");
        item.setWorkerNum("2");
        item.setStandardTotalPrice(300.0);
        item.setQuota(1);
        return item;
    }

    @Test
    public void aPublishedOrderWaitsForElectriciansToGrabIt() {
        Screens.type(activity, R.id.edtx_order_name, "屋顶光伏清洗");
        Screens.pick(activity, R.id.layout_select_service, new Intent().putExtra("serviceItem", cleaning()));
        assertEquals("标准价(300.0)*系数", Screens.text(activity, R.id.edtx_price));
        Screens.type(activity, R.id.edtx_factor, "1.5");
        assertEquals("450.0", Screens.text(activity, R.id.edtx_total_price));
        Screens.pick(activity, R.id.layout_patrol_start_time, new Intent().putExtra("date", "2016-06-01 08:00"));
        assertEquals("2016-06-02 08:00", Screens.text(activity, R.id.txtv_patrol_deadline));
        Screens.pick(activity, R.id.layout_location, Screens.address());
        Screens.type(activity, R.id.edtx_content, "清洗组件并检查接线");

        Screens.click(activity, R.id.layout_pubish_order);
        TestServer.await(activity::isFinishing);

        assertEquals(-1, shadowOf(activity).getResultCode());
        JSONObject order = server.store.find("orders", "orderName", "屋顶光伏清洗");
        assertEquals("2", order.getString("productType"));
        assertEquals("0", order.getString("orderStatus"));
        assertEquals("450.0", order.getString("orderCost"));
        assertEquals(2, order.getIntValue("workerNum"));
    }

    @Test
    public void anOrderWithoutANameIsRefused() {
        int orders = server.store.table("orders").size();
        Screens.click(activity, R.id.layout_pubish_order);
        TestServer.await(() -> "订单名称不能为空".equals(Screens.toast()));
        assertEquals(orders, server.store.table("orders").size());
    }
}
