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

/** The customer's grid-repair order (opened from his order list, product type "0"). */
@RunWith(RobolectricTestRunner.class)
public class DwxqCustomOrderInfoActivityTest {

    private ElecServer server;
    private DwxqCustomOrderInfoActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
        activity = Screens.open(DwxqCustomOrderInfoActivity.class, "orderId", "5012", "orderNo", "DD20160506002",
                "cost", "1500", "date", "2016-05-06 07:00:00", "projectNo", "XM20160506002");
        TestServer.await(() -> activity.infoAdapter != null);
    }

    @Test
    public void theOrderAndThePaymentOfItsElectricianAreShown() {
        assertEquals("宁波市海曙区望春街道", Screens.text(activity, R.id.tvProject));
        assertEquals("1500", Screens.text(activity, R.id.information_menu_item_content_one));
        server.store.find("orderElecs", "orderDetailId", "6009").put("payDate", "2016-05-07 10:00:00");
        server.store.find("orderElecs", "orderDetailId", "6009").put("payCost", "1500");

        ListView list = (ListView) activity.findViewById(R.id.listviewDwgl);
        Screens.tap(list, 0);
        TestServer.await(() -> activity.payInfo != null);
        assertEquals("1500", ((TextView) Screens.row(list, 0).findViewById(R.id.evaluationCost)).getText().toString());
    }

    @Test
    public void anUnpaidElectricianHasNoPaymentToShow() {
        Screens.tap((ListView) activity.findViewById(R.id.listviewDwgl), 0);
        TestServer.await(() -> "该电工的工作尚未支付".equals(Screens.toast()));
    }
}
