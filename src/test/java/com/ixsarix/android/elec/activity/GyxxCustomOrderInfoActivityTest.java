package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The customer's line-patrol order (opened from his order list, product type "4", with its projectState). */
@RunWith(RobolectricTestRunner.class)
public class GyxxCustomOrderInfoActivityTest {

    private GyxxCustomOrderInfoActivity activity;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.signIn(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
    }

    private void open(String projectState) {
        activity = Screens.open(GyxxCustomOrderInfoActivity.class, "orderId", "5008", "orderNo", "DD20160415001",
                "cost", "1200", "date", "2016-04-15 08:00:00", "projectNo", "XM20160415001", "projectState", projectState);
        TestServer.await(() -> activity.elecAdapter != null);
        list = (ListView) activity.findViewById(R.id.fileListView);
    }

    @Test
    public void theOrderAndThePaymentOfItsElectricianAreShown() {
        open("4");
        assertEquals("35kV甬北线巡线", Screens.text(activity, R.id.orderNameView));
        assertEquals("1200元", Screens.text(activity, R.id.costView));
        Screens.tap(list, 0);
        TestServer.await(() -> activity.payInfo != null);
        assertEquals("1200", ((TextView) Screens.row(list, 0).findViewById(R.id.accountCostView)).getText().toString());
    }

    @Test
    public void theTowersOfThePatrolAreOpened() {
        open("4");
        Screens.row(list, 0).findViewById(R.id.myLayout).performClick();
        Intent towers = Screens.started(activity);
        assertEquals(TowerListActivity.class.getName(), towers.getComponent().getClassName());
        assertEquals("XM20160415001", towers.getStringExtra("projectNo"));
    }

    @Test
    public void anUnpaidOrderHasNoPaymentToShow() {
        open("1");
        Screens.tap(list, 0);
        assertNull(activity.elecInfo);
    }
}
