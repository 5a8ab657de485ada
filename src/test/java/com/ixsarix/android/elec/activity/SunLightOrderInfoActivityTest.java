package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

/** A PV O&M order as the electrician sees it. */
public class SunLightOrderInfoActivityTest extends ScreenCase {

    @Before
    public void setUp() throws Exception {
        onDuty();
    }

    private SunLightOrderInfoActivity open(String orderId, String orderNo) {
        SunLightOrderInfoActivity activity = open(SunLightOrderInfoActivity.class, order(orderId, "", orderNo, "0", "2", "0"));
        await(() -> activity.orderInfo != null);
        click(activity, R.id.elec_orderinfo_grab_button);
        return activity;
    }

    @Test
    public void aFreeOrderIsGrabbedAndThenTaken() {
        SunLightOrderInfoActivity activity = open("5003", "DD20160503001");
        await(activity::isFinishing);
        assertEquals("抢单成功！", toast());
        assertEquals("1", server.store.find("orders", "orderId", "5003").getString("orderStatus"));
    }

    @Test
    public void anOrderAnotherElectricianTookIsRefused() {
        SunLightOrderInfoActivity activity = open("5004", "DD20160503002");
        awaitToast("该订单已被其他电工抢走");
        assertFalse(activity.isFinishing());
        assertEquals(1, server.store.where("orderElecs", "orderId", "5004").size());
    }
}
