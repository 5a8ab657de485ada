package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elecserver.ElecServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A PV O&M order as the electrician sees it (opened from his order lists, product type "2"). */
@RunWith(RobolectricTestRunner.class)
public class SunLightOrderInfoActivityTest {

    private ElecServer server;
    private SunLightOrderInfoActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        Screens.onDuty();
    }

    private void open(String orderId, String orderNo) {
        activity = Screens.open(SunLightOrderInfoActivity.class, Screens.order(orderId, "", orderNo, "0", "2", "0", "300"));
        TestServer.await(() -> activity.orderInfo != null);
    }

    @Test
    public void aFreeOrderIsGrabbedAndThenTaken() {
        open("5003", "DD20160503001");
        assertEquals("屋顶光伏组件清洗", Screens.text(activity, R.id.elec_orderinfo_order_name));
        Screens.click(activity, R.id.elec_orderinfo_grab_button);
        TestServer.await(activity::isFinishing);

        assertEquals("抢单成功！", Screens.toast());
        assertEquals("1", server.store.find("orders", "orderId", "5003").getString("orderStatus"));
    }

    @Test
    public void anOrderAnotherElectricianTookIsRefused() {
        open("5004", "DD20160503002");
        Screens.click(activity, R.id.elec_orderinfo_grab_button);
        TestServer.await(() -> "该订单已被其他电工抢走".equals(Screens.toast()));
        assertFalse(activity.isFinishing());
        assertEquals(1, server.store.where("orderElecs", "orderId", "5004").size());
    }
}
