package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The electrician's bank cards (opened from the withdrawal screen): bind and unbind. */
@RunWith(RobolectricTestRunner.class)
public class ElecAccountActivityTest {

    private ElecServer server;
    private ElecAccountActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
        activity = Robolectric.buildActivity(ElecAccountActivity.class).setup().get();
        TestServer.await(() -> list().getAdapter() != null && list().getAdapter().getCount() == 1);
    }

    private ListView list() {
        return (ListView) activity.findViewById(R.id.bank_lv_account);
    }

    private void bind(String name, String cardNo) {
        activity.findViewById(R.id.header_edit_btn).performClick();
        ((EditText) activity.findViewById(R.id.et_text)).setText(name);
        ((EditText) activity.findViewById(R.id.widget1240)).setText(cardNo);
        activity.findViewById(R.id.widget1241).performClick();
        activity.findViewById(R.id.Dottext).performClick();
        activity.findViewById(R.id.Xiaotimeyilayout_xiaoti).performClick();
        activity.findViewById(R.id.Xiaotimeyilayout_xiaoti).performClick();
    }

    @Test
    public void bindsACard() {
        bind("张电工", "6225881234567890");

        TestServer.await(() -> list().getAdapter().getCount() == 2);
        assertEquals("5", server.store.find("bankAccounts", "bankNo", "6225881234567890").getString("bankType"));
    }

    /** A bank picked from the A-Z list (ChooseBankActivity hands its name back), then 确定. */
    private void pickAndSubmit(String bank) {
        activity.findViewById(R.id.widget1242).performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(started, 305, new Intent().putExtra("name", bank));
        activity.findViewById(R.id.Xiaotimeyilayout_xiaoti).performClick();
    }

    @Test
    public void aBankChosenFromTheListIsBoundAndOneTheServerDoesNotKnowIsRefused() {
        activity.findViewById(R.id.header_edit_btn).performClick();
        ((EditText) activity.findViewById(R.id.et_text)).setText("张电工");
        ((EditText) activity.findViewById(R.id.widget1240)).setText("6225881234567890");
        pickAndSubmit("杭州银行");
        TestServer.await(() -> "请选择银行".equals(Tip.last()));
        pickAndSubmit("招商银行");
        TestServer.await(() -> list().getAdapter().getCount() == 2);
        assertEquals("5", server.store.find("bankAccounts", "bankNo", "6225881234567890").getString("bankType"));
    }

    @Test
    public void aCardWithoutHolderIsRefused() {
        bind("", "6225881234567890");

        assertEquals("请输入姓名!", Tip.last());
        assertNull(server.store.find("bankAccounts", "bankNo", "6225881234567890"));
    }

    @Test
    public void unbindsACard() {
        list().getAdapter().getView(0, null, list()).findViewById(R.id.editCiumpanyBtn).performClick();

        TestServer.await(() -> list().getAdapter().getCount() == 0);
        assertNull(server.store.find("bankAccounts", "bankId", "901"));
    }
}
