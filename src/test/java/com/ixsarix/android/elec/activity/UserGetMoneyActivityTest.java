package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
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
import static org.robolectric.Shadows.shadowOf;

/** Withdrawal (opened from the balance screen with the balance as "total"): choose a card, withdraw. */
@RunWith(RobolectricTestRunner.class)
public class UserGetMoneyActivityTest {

    private ElecServer server;
    private UserGetMoneyActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserGetMoneyActivity.class).putExtra("total", "520.50");
        activity = Robolectric.buildActivity(UserGetMoneyActivity.class, intent).setup().get();
        TestServer.await(() -> cards().getAdapter() != null);
    }

    private ListView cards() {
        return (ListView) activity.findViewById(R.id.bank_list_lv);
    }

    private void withdraw(String amount) {
        activity.findViewById(R.id.um_did_rl).performClick();
        cards().performItemClick(null, 0, 0);
        activity.findViewById(R.id.ushield_balance_tv).performClick();
        ((EditText) activity.findViewById(R.id.um_amount_et)).setText(amount);
        activity.findViewById(R.id.cl_btn).performClick();
    }

    @Test
    public void withdrawsToTheChosenCard() {
        assertEquals("520.50", ((TextView) activity.findViewById(R.id.um_balance_tv)).getText().toString());
        withdraw("100");

        TestServer.await(() -> activity.isFinishing());
        assertEquals(34, shadowOf(activity).getResultCode());
        assertEquals(420.5, server.store.find("users", "userId", "1").getDoubleValue("balance"), 1e-9);
        ListView chosen = (ListView) activity.findViewById(R.id.um_bank_list_lv);
        assertEquals("中国建设银行（**0123）", ((TextView) chosen.getAdapter().getView(0, null, chosen).findViewById(R.id.memoName)).getText().toString());
    }

    @Test
    public void moreThanTheBalanceIsRefused() {
        withdraw("600");

        assertEquals("余额不足！", Tip.last());
        assertEquals(520.5, server.store.find("users", "userId", "1").getDoubleValue("balance"), 1e-9);
    }

    @Test
    public void theAccountHintOpensTheCardScreen() {
        activity.findViewById(R.id.am_taller_tv).performClick();

        assertEquals(ElecAccountActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAmountThatIsNoNumberIsRefused() {
        withdraw(".");

        assertEquals("请输入正确的提现金额！", Tip.last());
        assertEquals(520.5, server.store.find("users", "userId", "1").getDoubleValue("balance"), 1e-9);
    }
}
