package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;

import org.junit.Test;

import static org.junit.Assert.*;

/** The customer's PV O&M order (product type "2"). */
public class CustomOrderInfoActivityTest extends ScreenCase {

    private CustomOrderInfoActivity open(String orderId, String orderNo) throws Exception {
        asCustomer();
        CustomOrderInfoActivity activity = open(CustomOrderInfoActivity.class, "orderId", orderId, "orderNo", orderNo,
                "cost", "300", "date", "2016-04-20 09:00:00", "projectNo", "XM" + orderNo.substring(2));
        await(() -> activity.orderAdapter != null);
        return activity;
    }

    @Test
    public void theOrderAndThePaymentOfItsElectricianAreShown() throws Exception {
        CustomOrderInfoActivity activity = open("5005", "DD20160420001");
        assertEquals("光伏电站例行巡检", text(activity, R.id.co_createdtime_text));
        tap(activity, R.id.co_productitems_listview, 0);
        await(() -> activity.payInfo != null);
        assertEquals("300", text(row(activity, R.id.co_productitems_listview, 0), R.id.account_cost));
        assertEquals("2016-04-23 10:00", text(row(activity, R.id.co_productitems_listview, 0), R.id.elec_pay_date));
    }

    @Test
    public void anUnpaidElectricianHasNoPaymentToShow() throws Exception {
        CustomOrderInfoActivity activity = open("5004", "DD20160503002");
        tap(activity, R.id.co_productitems_listview, 0);
        awaitToast("该电工的工作尚未支付");
    }
}
