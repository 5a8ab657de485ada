package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

/** The customer's grid-repair order (product type "0"). */
public class DwxqCustomOrderInfoActivityTest extends ScreenCase {

    private DwxqCustomOrderInfoActivity activity;

    @Before
    public void setUp() throws Exception {
        asCustomer();
        activity = open(DwxqCustomOrderInfoActivity.class, "orderId", "5012", "orderNo", "DD20160506002",
                "cost", "1500", "date", "2016-05-06 07:00:00", "projectNo", "XM20160506002");
        await(() -> activity.infoAdapter != null);
    }

    @Test
    public void theOrderAndThePaymentOfItsElectricianAreShown() {
        assertEquals("宁波市海曙区望春街道", text(activity, R.id.tvProject));
        paid("6009", "1500");
        tap(activity, R.id.listviewDwgl, 0);
        await(() -> activity.payInfo != null);
        assertEquals("1500", text(row(activity, R.id.listviewDwgl, 0), R.id.evaluationCost));
    }
}
