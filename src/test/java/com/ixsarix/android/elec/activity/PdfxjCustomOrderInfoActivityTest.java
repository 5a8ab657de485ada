package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

/** The customer's distribution-room patrol order (product type "5"). */
public class PdfxjCustomOrderInfoActivityTest extends ScreenCase {

    private PdfxjCustomOrderInfoActivity activity;

    @Before
    public void setUp() throws Exception {
        asCustomer();
        activity = open(PdfxjCustomOrderInfoActivity.class, "orderId", "5010", "orderNo", "DD20160412001",
                "cost", "100", "date", "2016-04-12 09:00:00", "projectNo", "XM20160412001");
        await(() -> activity.elecInfoAdapter != null);
    }

    @Test
    public void theOrderItsResultAndThePaymentAreShown() {
        assertEquals("厂区配电房巡检", text(activity, R.id.orderNameView));
        paid("6007", "100");
        tap(activity, R.id.fileListView, 0);
        await(() -> activity.payInfo != null);
        assertEquals("处理完成：变压器油位正常，开关柜无异常", text(row(activity, R.id.fileListView, 0), R.id.lblResult));
        assertEquals("100", text(row(activity, R.id.fileListView, 0), R.id.accountCostView));
    }
}
