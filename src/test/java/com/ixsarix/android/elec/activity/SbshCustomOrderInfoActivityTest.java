package com.ixsarix.android.elec.activity;

import android.widget.ListView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elecserver.ElecServer;

import static org.junit.Assert.assertEquals;

/** The customer's after-sales order (opened from his order list, product type "6"). */
@RunWith(RobolectricTestRunner.class)
public class SbshCustomOrderInfoActivityTest {

    private ElecServer server;
    private SbshCustomOrderInfoActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
        activity = Screens.open(SbshCustomOrderInfoActivity.class, "userId", "2", "orderId", "5011", "orderDetailId", "6008",
                "orderNo", "DD20160506001", "position", "0", "cost", "400", "date", "2016-05-06 08:00:00",
                "orderProductNo", "XM20160506001");
        TestServer.await(() -> activity.estimateAdapter != null);
    }

    @Test
    public void theOrderAndThePaymentOfItsElectricianAreShown() {
        assertEquals("断路器故障", Screens.text(activity, R.id.problemTypeView));
        assertEquals("2016-05-06 09:00~2016-05-08 18:00", Screens.text(activity, R.id.timeView));
        server.store.find("orderElecs", "orderDetailId", "6008").put("payDate", "2016-05-09 10:00:00");
        server.store.find("orderElecs", "orderDetailId", "6008").put("payCost", "400");

        ListView list = (ListView) activity.findViewById(R.id.fileListView);
        Screens.tap(list, 0);
        TestServer.await(() -> activity.estimatePayInfo != null);
        assertEquals("400", ((TextView) Screens.row(list, 0).findViewById(R.id.accountCostView)).getText().toString());
    }

    @Test
    public void anUnpaidElectricianHasNoPaymentToShow() {
        Screens.tap((ListView) activity.findViewById(R.id.fileListView), 0);
        TestServer.await(() -> "该电工的工作尚未支付".equals(Screens.toast()));
    }
}
