package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import elecserver.ElecServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Balance and statement (opened from the wallet); recharge and withdrawal open from it and it reloads after them. */
@RunWith(RobolectricTestRunner.class)
public class UserMoneyInfoActivityTest {

    private ElecServer server;
    private UserMoneyInfoActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
        activity = Robolectric.buildActivity(UserMoneyInfoActivity.class).setup().get();
        TestServer.await(() -> statement().getAdapter() != null);
    }

    private ListView statement() {
        return (ListView) activity.findViewById(R.id.hlv_money_info);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBalanceAndTheStatement() {
        assertEquals("1000.00", text(activity.getWindow().getDecorView(), R.id.tv_balance));
        assertEquals(2, statement().getAdapter().getCount());
        View row = statement().getAdapter().getView(0, null, statement());
        assertEquals("交易订单", text(row, R.id.tv_money_type));
        assertEquals("-200.00", text(row, R.id.tv_amount));
    }

    @Test
    public void withdrawalOpensWithTheBalanceAndTheScreenReloadsAfterIt() {
        activity.findViewById(R.id.button_withdrawl).performClick();
        ShadowActivity.IntentForResult withdraw = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UserGetMoneyActivity.class.getName(), withdraw.intent.getComponent().getClassName());
        assertEquals("1000.00", withdraw.intent.getStringExtra("total"));

        server.store.find("users", "userId", "2").put("balance", 900.0);
        shadowOf(activity).receiveResult(withdraw.intent, 34, null);
        TestServer.await(() -> "900.00".equals(text(activity.getWindow().getDecorView(), R.id.tv_balance)));
    }

    @Test
    public void rechargeOpensAndBackReturnsTheBalance() {
        activity.findViewById(R.id.btn_recharge).performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

        activity.findViewById(R.id.img_btn_back).performClick();
        assertEquals(32, shadowOf(activity).getResultCode());
        assertEquals("1000.00", shadowOf(activity).getResultIntent().getStringExtra("total"));
    }
}
