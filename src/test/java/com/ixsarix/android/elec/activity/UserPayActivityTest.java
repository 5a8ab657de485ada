package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.os.Message;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.Tip;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import elecserver.ElecServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Paying a finished order (opened from the customer's order list): from the balance or through Alipay. */
@RunWith(RobolectricTestRunner.class)
public class UserPayActivityTest {

    private ElecServer server;
    private UserPayActivity activity;
    private final boolean[] payAnswered = new boolean[1];

    private void open(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserPayActivity.class).putExtra("orderId", orderId)
                .putExtra("orderNo", "DD20160310001").putExtra("cost", "200").putExtra("date", "2016-03-10");
        activity = Robolectric.buildActivity(UserPayActivity.class, intent).setup().get();
        activity.payHandler = new UserPayResultHandler(activity) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                payAnswered[0] = true;
            }
        };
        TestServer.await(() -> ((TextView) activity.findViewById(R.id.tv_balance)).getText().length() > 0);
    }

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
    }

    @Test
    public void paysFromTheBalance() {
        open("801");
        assertEquals("余额1000.00元", ((TextView) activity.findViewById(R.id.tv_balance)).getText().toString());
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("200元", ((TextView) activity.findViewById(R.id.tv_amount)).getText().toString());
        activity.findViewById(R.id.submit_order).performClick();

        TestServer.await(() -> activity.isFinishing());
        assertEquals(22, shadowOf(activity).getResultCode());
        assertEquals(800.0, server.store.find("users", "userId", "2").getDoubleValue("balance"), 1e-9);
        assertEquals(4, server.store.find("orders", "orderId", "801").getIntValue("projectState"));
    }

    @Test
    public void anAlipayPaymentStaysUnpaid() {
        open("801");
        activity.findViewById(R.id.pay_layout).performClick();
        activity.findViewById(R.id.btn_submit).performClick();

        TestServer.await(() -> payAnswered[0]);
        assertEquals("200.00", server.store.find("payOrders", "orderId", "801").getString("amount"));
        assertEquals(2, server.store.find("orders", "orderId", "801").getIntValue("projectState"));
        assertEquals(1000.0, server.store.find("users", "userId", "2").getDoubleValue("balance"), 1e-9);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anUnknownOrderIsRefused() {
        open("999");
        activity.findViewById(R.id.pay_layout).performClick();
        activity.findViewById(R.id.btn_submit).performClick();

        TestServer.await(() -> "订单不存在".equals(Tip.last()));
        assertEquals(0, server.store.table("payOrders").size());
    }
}
