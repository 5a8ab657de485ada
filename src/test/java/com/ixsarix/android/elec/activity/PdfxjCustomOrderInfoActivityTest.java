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

/** The customer's distribution-room patrol order (opened from his order list, product type "5"). */
@RunWith(RobolectricTestRunner.class)
public class PdfxjCustomOrderInfoActivityTest {

    private ElecServer server;
    private PdfxjCustomOrderInfoActivity activity;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
        activity = Screens.open(PdfxjCustomOrderInfoActivity.class, "orderId", "5010", "orderNo", "DD20160412001",
                "cost", "100", "date", "2016-04-12 09:00:00", "projectNo", "XM20160412001");
        TestServer.await(() -> activity.elecInfoAdapter != null);
        list = (ListView) activity.findViewById(R.id.fileListView);
    }

    @Test
    public void theOrderItsResultAndThePaymentAreShown() {
        assertEquals("厂区配电房巡检", Screens.text(activity, R.id.orderNameView));
        assertEquals("100", Screens.text(activity, R.id.costView));
        server.store.find("orderElecs", "orderDetailId", "6007").put("payDate", "2016-04-15 10:00:00");
        server.store.find("orderElecs", "orderDetailId", "6007").put("payCost", "100");

        Screens.tap(list, 0);
        TestServer.await(() -> activity.payInfo != null);
        assertEquals("处理完成：变压器油位正常，开关柜无异常",
                ((TextView) Screens.row(list, 0).findViewById(R.id.lblResult)).getText().toString());
        assertEquals("100", ((TextView) Screens.row(list, 0).findViewById(R.id.accountCostView)).getText().toString());
    }

    @Test
    public void anUnpaidElectricianHasNoPaymentToShow() {
        Screens.tap(list, 0);
        TestServer.await(() -> "该电工的工作尚未支付".equals(Screens.toast()));
    }
}
