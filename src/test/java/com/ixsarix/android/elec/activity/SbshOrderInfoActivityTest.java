package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An after-sales order as the electrician sees it: its fault and site contact, grabbed while open. */
public class SbshOrderInfoActivityTest extends ScreenCase {

    private SbshOrderInfoActivity openOrder() throws Exception {
        onDuty();
        SbshOrderInfoActivity activity = open(SbshOrderInfoActivity.class, order("5105", null, "DD20160508001", "0", "6", "0"));
        await(() -> activity.grabResult == 1);
        assertEquals("温控器故障", text(activity, R.id.problemTypeValue));
        assertEquals("周主任", text(activity, R.id.customContactPerValue));
        return activity;
    }

    @Test
    public void grabsAnOpenOrder() throws Exception {
        SbshOrderInfoActivity activity = openOrder();
        assertTrue(activity.findViewById(R.id.grabButton).isShown());
        assertEquals("抢单", text(activity, R.id.grabButton));
        click(activity, R.id.grabButton);
        await(activity::isFinishing);
        assertEquals("1", server.store.find("orders", "orderId", "5105").getString("orderStatus"));
    }

    @Test
    public void anOrderTakenMeanwhileIsRefused() throws Exception {
        SbshOrderInfoActivity activity = openOrder();
        server.store.find("orders", "orderId", "5105").put("orderStatus", "1");
        click(activity, R.id.grabButton);
        awaitToast("该订单已被其他电工抢走");
    }
}
