package com.ixsarix.android.elec.activity;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.ServiceItem;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

/** The customer publishes a PV O&M order. */
public class CustomAddOrderActivityTest extends ScreenCase {

    private CustomAddOrderActivity activity;

    @Before
    public void setUp() throws Exception {
        asCustomer();
        activity = open(CustomAddOrderActivity.class);
    }

    @Test
    public void aPublishedOrderWaitsForElectriciansToGrabIt() {
        ServiceItem item = new ServiceItem();
        item.setServiceId("S201");
        item.setServiceName("光伏组件清洗");
        item.setWorkerNum("2");
        item.setStandardTotalPrice(300.0);
        item.setQuota(1);
        type(activity, R.id.edtx_order_name, "屋顶光伏清洗");
        pick(activity, R.id.layout_select_service, -1, new Intent().putExtra("serviceItem", item));
        type(activity, R.id.edtx_factor, "1.5");
        assertEquals("450.0", text(activity, R.id.edtx_total_price));
        pick(activity, R.id.layout_patrol_start_time, -1, new Intent().putExtra("date", "2016-06-01 08:00"));
        assertEquals("2016-06-02 08:00", text(activity, R.id.txtv_patrol_deadline));
        pick(activity, R.id.layout_location, -1, address());
        type(activity, R.id.edtx_content, "清洗组件并检查接线");

        click(activity, R.id.layout_pubish_order);
        await(activity::isFinishing);

        JSONObject order = server.store.find("orders", "orderName", "屋顶光伏清洗");
        assertEquals("2", order.getString("productType"));
        assertEquals("0", order.getString("orderStatus"));
        assertEquals("450.0", order.getString("orderCost"));
        assertEquals(2, order.getIntValue("workerNum"));
    }

    @Test
    public void anOrderWithoutANameIsRefused() {
        int orders = server.store.table("orders").size();
        click(activity, R.id.layout_pubish_order);
        awaitToast("订单名称不能为空");
        assertEquals(orders, server.store.table("orders").size());
    }

    @Test
    public void anEmptyCountOrAPartFactorChangesNothing() {
        click(activity, R.id.btn_plus);
        click(activity, R.id.btn_minus);
        assertEquals("", text(activity, R.id.edtx_worker_num));
        ServiceItem item = new ServiceItem();
        item.setServiceId("S201");
        item.setWorkerNum("2");
        item.setStandardTotalPrice(300.0);
        pick(activity, R.id.layout_select_service, -1, new Intent().putExtra("serviceItem", item));
        type(activity, R.id.edtx_factor, "1.5");
        type(activity, R.id.edtx_factor, ".");
        assertEquals("450.0", text(activity, R.id.edtx_total_price));
    }
}
