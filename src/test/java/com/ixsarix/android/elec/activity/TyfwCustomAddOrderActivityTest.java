package com.ixsarix.android.elec.activity;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.ServiceItem;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

/** The customer publishes a general-service order. */
public class TyfwCustomAddOrderActivityTest extends ScreenCase {

    private TyfwCustomAddOrderActivity activity;

    @Before
    public void setUp() throws Exception {
        asCustomer();
        activity = open(TyfwCustomAddOrderActivity.class);
        ServiceItem item = new ServiceItem();
        item.setServiceId("S301");
        item.setServiceName("灯具安装");
        item.setWorkerNum("1");
        item.setStandardTotalPrice(100.0);
        pick(activity, R.id.ll_service, -1, new Intent().putExtra("serviceItem", item));
        type(activity, R.id.et_ordername, "会议室灯具安装");
        type(activity, R.id.et_coefficient, "2");
        type(activity, R.id.et_content, "安装筒灯12盏");
    }

    @Test
    public void aPublishedOrderIsStoredWithItsPrice() {
        click(activity, R.id.ib_add_person);
        pick(activity, R.id.ll_address, -1, address());
        click(activity, R.id.rl_submit);
        await(activity::isFinishing);

        JSONObject order = server.store.find("orders", "orderName", "会议室灯具安装");
        assertEquals("3", order.getString("productType"));
        assertEquals("200.0", order.getString("orderCost"));
        assertEquals(2, order.getIntValue("workerNum"));
    }

    @Test
    public void theHeadcountCannotGoBelowOne() {
        click(activity, R.id.ib_dec_person);
        assertEquals("人数不能低于1", toast());
        assertEquals("1", text(activity, R.id.et_workernum));
    }
}
