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
import static org.junit.Assert.assertNull;

/** The customer publishes a general-service order (opened from the "send order" page, no extras). */
@RunWith(RobolectricTestRunner.class)
public class TyfwCustomAddOrderActivityTest {

    private ElecServer server;
    private TyfwCustomAddOrderActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
        activity = Screens.open(TyfwCustomAddOrderActivity.class);
        ServiceItem item = new ServiceItem();
        item.setServiceId("S301");
        item.setServiceName("灯具安装");
        item.setWorkerNum("1");
        item.setStandardTotalPrice(100.0);
        Screens.pick(activity, R.id.ll_service, new Intent().putExtra("serviceItem", item));
    }

    @Test
    public void aPublishedOrderIsStoredWithItsPrice() {
        Screens.type(activity, R.id.et_ordername, "会议室灯具安装");
        Screens.type(activity, R.id.et_coefficient, "2");
        Screens.click(activity, R.id.ib_add_person);
        Screens.pick(activity, R.id.ll_address, Screens.address());
        Screens.type(activity, R.id.et_content, "安装筒灯12盏");

        Screens.click(activity, R.id.rl_submit);
        TestServer.await(activity::isFinishing);

        JSONObject order = server.store.find("orders", "orderName", "会议室灯具安装");
        assertEquals("3", order.getString("productType"));
        assertEquals("200.0", order.getString("orderCost"));
        assertEquals(2, order.getIntValue("workerNum"));
        assertEquals("浙江省宁波市海曙区中山西路8号", order.getString("adress"));
    }

    @Test
    public void theHeadcountCannotGoBelowOne() {
        Screens.click(activity, R.id.ib_dec_person);
        assertEquals("人数不能低于1", Screens.toast());
        assertEquals("1", Screens.text(activity, R.id.et_workernum));
    }

    @Test
    public void anOrderWithoutAnAddressIsRefused() {
        Screens.type(activity, R.id.et_ordername, "会议室灯具安装");
        Screens.type(activity, R.id.et_coefficient, "1");
        Screens.type(activity, R.id.et_content, "安装筒灯12盏");
        Screens.click(activity, R.id.rl_submit);
        TestServer.await(() -> "地址不能为空".equals(Screens.toast()));
        assertNull(server.store.find("orders", "orderName", "会议室灯具安装"));
    }
}
