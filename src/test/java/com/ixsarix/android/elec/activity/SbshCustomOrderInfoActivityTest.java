package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

/** The customer's after-sales order (product type "6"). */
public class SbshCustomOrderInfoActivityTest extends ScreenCase {

    private SbshCustomOrderInfoActivity activity;

    @Before
    public void setUp() throws Exception {
        asCustomer();
        activity = open(SbshCustomOrderInfoActivity.class, "userId", "2", "orderId", "5011", "orderDetailId", "6008",
                "orderNo", "DD20160506001", "position", "0", "cost", "400", "date", "2016-05-06 08:00:00",
                "orderProductNo", "XM20160506001");
        await(() -> activity.estimateAdapter != null);
    }

    @Test
    public void theOrderAndThePaymentOfItsElectricianAreShown() {
        assertEquals("2016-05-06 09:00~2016-05-08 18:00", text(activity, R.id.timeView));
        paid("6008", "400");
        tap(activity, R.id.fileListView, 0);
        await(() -> activity.estimatePayInfo != null);
        assertEquals("400", text(row(activity, R.id.fileListView, 0), R.id.accountCostView));
    }
}
