package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A distribution-room patrol order as the electrician sees it: grabbed on duty, refused off duty. */
public class PdfxjElecOrderInfoActivityTest extends ScreenCase {

    private PdfxjElecOrderInfoActivity openOrder() {
        PdfxjElecOrderInfoActivity activity = open(PdfxjElecOrderInfoActivity.class, order("5009", null, "DD20160505001", "0", "5", "0"));
        await(() -> activity.orderInfo != null);
        assertEquals("商场配电房巡检", text(activity, R.id.order_name));
        return activity;
    }

    @Test
    public void grabsAnOpenOrder() throws Exception {
        onDuty();
        PdfxjElecOrderInfoActivity activity = openOrder();
        click(activity, R.id.accept_order);
        await(activity::isFinishing);
        assertEquals("抢单成功！", toast());
        assertEquals(20, shadowOf(activity).getResultCode());
        assertEquals("1", server.store.find("orders", "orderId", "5009").getString("orderStatus"));
    }

    @Test
    public void anElectricianOffDutyCannotGrab() throws Exception {
        asElectrician();
        PdfxjElecOrderInfoActivity activity = openOrder();
        click(activity, R.id.accept_order);
        awaitToast("您尚未上班，请先上班！");
        assertEquals("0", server.store.find("orders", "orderId", "5009").getString("orderStatus"));
    }
}
