package com.ixsarix.android.elec.fragment;

import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.Tip;
import com.ixsarix.android.elec.activity.CustomAddOrderActivity;
import com.ixsarix.android.elec.activity.ElectricRepairActivity;
import com.ixsarix.android.elec.activity.FragmentMainActivity;
import com.ixsarix.android.elec.activity.HeatMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixsarix.android.elec.activity.MainScreens.*;
import static org.junit.Assert.assertEquals;

/** The customer's page: the platform's figures and the entries to publish, repair and the heat map. */
@RunWith(RobolectricTestRunner.class)
public class WantSendOrderFragmentTest {

    private FragmentMainActivity activity;

    private WantSendOrderFragment openPage() throws Exception {
        activity = open(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
        click(activity, R.id.mode_switch_button);
        final WantSendOrderFragment page = shown(activity);
        TestServer.await(() -> page.resultCode == 1 && !page.countTextA.getText().toString().isEmpty());
        return page;
    }

    @Test
    public void showsTheFiguresAndOpensTheEntries() throws Exception {
        WantSendOrderFragment page = openPage();
        assertEquals("2", page.countTextA.getText().toString());
        assertEquals("6", ((TextView) activity.findViewById(R.id.text_num_trouble_repair)).getText().toString());
        click(activity, R.id.heat_map_item);
        intent(activity, HeatMapActivity.class);
        click(activity, R.id.repair_item);
        intent(activity, ElectricRepairActivity.class);
    }

    @Test
    public void onlyAVerifiedCustomerPublishes() throws Exception {
        openPage();
        click(activity, R.id.add_order_item);
        assertEquals("您的实名认证未审核通过，不能派单", Tip.last());
        activity.loginInfo.setStateB(3);
        click(activity, R.id.add_order_item);
        assertEquals(401, started(activity, CustomAddOrderActivity.class).requestCode);
    }
}
