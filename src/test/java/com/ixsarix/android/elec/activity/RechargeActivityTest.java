package com.ixsarix.android.elec.activity;

import android.os.Message;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.Tip;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import elecserver.ElecServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Recharge (opened from the balance screen): the order is made on the server and paid through Alipay. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    private ElecServer server;
    private RechargeActivity activity;
    private final boolean[] payAnswered = new boolean[1];

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
        activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        activity.handler = new PayResultHandler2(activity) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                payAnswered[0] = true;
            }
        };
    }

    private void recharge(String amount) {
        ((EditText) activity.findViewById(R.id.amountEditText)).setText(amount);
        activity.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void anAlipayRechargeStaysUnpaid() {
        recharge("100");

        TestServer.await(() -> payAnswered[0]);
        JSONObject order = server.store.find("rechargeOrders", "orderNo", activity.orderNo);
        assertEquals("100.00", order.getString("amount"));
        assertEquals("0", order.getString("state"));
        assertEquals(1000.0, server.store.find("users", "userId", "2").getDoubleValue("balance"), 1e-9);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void weChatIsNotYetOpen() {
        activity.findViewById(R.id.layout_wechat).performClick();
        recharge("100");

        TestServer.await(() -> server.store.find("rechargeOrders", "orderNo", activity.orderNo) != null);
        TestServer.await(() -> "对不起，微信支付尚未开通".equals(Tip.last()));
    }

    @Test
    public void anEmptyAmountIsRefused() {
        recharge("");

        TestServer.await(() -> "充值金额应大于0元".equals(Tip.last()));
        assertEquals(0, server.store.table("rechargeOrders").size());
    }
}
