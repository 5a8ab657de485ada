package com.ixsarix.android.elec.activity;

import android.widget.ListView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The customer's PV O&M order and its electricians (opened from his order list, product type "2"). */
@RunWith(RobolectricTestRunner.class)
public class CustomOrderInfoActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.signIn(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
    }

    static CustomOrderInfoActivity open(String orderId, String orderNo, String projectNo) {
        CustomOrderInfoActivity activity = Screens.open(CustomOrderInfoActivity.class, "orderId", orderId,
                "orderNo", orderNo, "cost", "300", "date", "2016-04-20 09:00:00", "projectNo", projectNo);
        TestServer.await(() -> activity.orderAdapter != null);
        return activity;
    }

    @Test
    public void theOrderAndThePaymentOfItsElectricianAreShown() {
        CustomOrderInfoActivity activity = open("5005", "DD20160420001", "XM20160420001");
        assertEquals("光伏电站例行巡检", Screens.text(activity, R.id.co_createdtime_text));
        assertEquals("300", Screens.text(activity, R.id.co_totalamount_text));

        ListView list = (ListView) activity.findViewById(R.id.co_productitems_listview);
        Screens.tap(list, 0);
        TestServer.await(() -> activity.payInfo != null);
        assertEquals("300", ((TextView) Screens.row(list, 0).findViewById(R.id.account_cost)).getText().toString());
        assertEquals("2016-04-23 10:00", ((TextView) Screens.row(list, 0).findViewById(R.id.elec_pay_date)).getText().toString());
    }

    @Test
    public void anUnpaidElectricianHasNoPaymentToShow() {
        CustomOrderInfoActivity activity = open("5004", "DD20160503002", "XM20160503002");
        Screens.tap((ListView) activity.findViewById(R.id.co_productitems_listview), 0);
        TestServer.await(() -> "该电工的工作尚未支付".equals(Screens.toast()));
    }
}
