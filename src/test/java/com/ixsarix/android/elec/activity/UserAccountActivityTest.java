package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;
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

import elecserver.ElecServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The customer's bank cards: list, bind, unbind; the bank chosen from the A-Z list. */
@RunWith(RobolectricTestRunner.class)
public class UserAccountActivityTest {

    private ElecServer server;
    private UserAccountActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
        activity = Robolectric.buildActivity(UserAccountActivity.class).setup().get();
        TestServer.await(() -> list().getAdapter() != null);
    }

    private ListView list() {
        return (ListView) activity.findViewById(R.id.bank_list_lv);
    }

    private void fill(String name, String branch, String cardNo) {
        activity.findViewById(R.id.right_btn).performClick();
        ((EditText) activity.findViewById(R.id.account_name_et)).setText(name);
        ((EditText) activity.findViewById(R.id.bank_account_pw_et)).setText(branch);
        ((EditText) activity.findViewById(R.id.bank_account_et)).setText(cardNo);
        activity.findViewById(R.id.bank_name_rl).performClick();
        activity.findViewById(R.id.bank_account_ll).performClick();
        activity.findViewById(R.id.ushield_balance_tv).performClick();
        activity.findViewById(R.id.ushield_balance_tv).performClick();
    }

    @Test
    public void listsMyCards() {
        assertEquals(1, list().getAdapter().getCount());
        View row = list().getAdapter().getView(0, null, list());
        assertEquals("尾号7890", ((TextView) row.findViewById(R.id.memoName)).getText().toString());
        assertEquals("中国农业银行", ((TextView) row.findViewById(R.id.bank_name)).getText().toString());
    }

    @Test
    public void bindsACard() {
        fill("李客户", "宁波鄞州支行", "6217001234567890999");

        TestServer.await(() -> list().getAdapter().getCount() == 2);
        assertEquals("2", server.store.find("bankAccounts", "bankNo", "6217001234567890999").getString("bankType"));
        assertEquals(View.GONE, activity.findViewById(R.id.select_bank_expand_fl).getVisibility());
    }

    @Test
    public void aShortCardNumberIsRefused() {
        fill("李客户", "宁波鄞州支行", "62170012");

        assertEquals("银行卡号应为16~19位整数!", Tip.last());
        assertEquals(1, server.store.where("bankAccounts", "userId", "2").size());
    }

    @Test
    public void unbindsACard() {
        list().getAdapter().getView(0, null, list()).findViewById(R.id.editCiumpanyBtn).performClick();

        TestServer.await(() -> list().getAdapter().getCount() == 0);
        assertEquals(null, server.store.find("bankAccounts", "bankId", "902"));
    }

    @Test
    public void aBankChosenFromTheListIsBound() {
        activity.findViewById(R.id.right_btn).performClick();
        ((EditText) activity.findViewById(R.id.account_name_et)).setText("李客户");
        ((EditText) activity.findViewById(R.id.bank_account_pw_et)).setText("宁波鄞州支行");
        ((EditText) activity.findViewById(R.id.bank_account_et)).setText("6217001234567890999");
        activity.findViewById(R.id.bank_name_tv).performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ChooseBankActivity.class.getName(), started.getComponent().getClassName());

        ChooseBankActivity chooser = Robolectric.buildActivity(ChooseBankActivity.class, started).setup().get();
        ListView banks = (ListView) chooser.findViewById(R.id.bank_list_view);
        banks.performItemClick(null, 8, 8);
        assertEquals(305, shadowOf(chooser).getResultCode());
        shadowOf(activity).receiveResult(started, 305, shadowOf(chooser).getResultIntent());

        assertEquals("中国建设银行", ((TextView) activity.findViewById(R.id.bank_name_tv)).getText().toString());
        activity.findViewById(R.id.ushield_balance_tv).performClick();
        TestServer.await(() -> list().getAdapter().getCount() == 2);
        assertEquals("2", server.store.find("bankAccounts", "bankNo", "6217001234567890999").getString("bankType"));
    }

    @Test
    public void anEmptyListShowsTheEmptyState() {
        server.store.delete("bankAccounts", "bankId", "902");
        activity.loadBankList();
        TestServer.await(() -> list().getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, ((View) activity.findViewById(R.id.loader_view_message).getParent()).getVisibility());
    }
}
