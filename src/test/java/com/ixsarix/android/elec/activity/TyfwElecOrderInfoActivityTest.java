package com.ixsarix.android.elec.activity;

import android.widget.RatingBar;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elecserver.ElecServer;

import static org.junit.Assert.assertEquals;

/** A general-service order as the electrician sees it (opened from his order lists, product type "3"). */
@RunWith(RobolectricTestRunner.class)
public class TyfwElecOrderInfoActivityTest {

    private ElecServer server;
    private TyfwElecOrderInfoActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        Screens.onDuty();
    }

    @Test
    public void aDispatchedOrderIsRefused() {
        activity = Screens.open(TyfwElecOrderInfoActivity.class, Screens.order("5006", "6004", "DD20160504001", "1", "3", "0", "200"));
        TestServer.await(() -> activity.orderInfo != null);
        Screens.click(activity, R.id.btn_decline);
        TestServer.await(activity::isFinishing);

        assertEquals("拒单成功！", Screens.toast());
        assertEquals("4", server.store.find("orderElecs", "orderDetailId", "6004").getString("orderStatus"));
    }

    @Test
    public void theRatedOrderShowsItsPaymentAndRating() {
        activity = Screens.open(TyfwElecOrderInfoActivity.class, Screens.order("5007", "6005", "DD20160410001", "0", "3", "7", "600"));
        TestServer.await(() -> activity.appraise != null && activity.orderInfo != null);
        assertEquals("600元", Screens.text(activity, R.id.tv_account_cost));
        assertEquals(4f, ((RatingBar) activity.findViewById(R.id.rating_attitude)).getRating(), 0);
        assertEquals("配电箱已更换并通电试验", Screens.text(activity, R.id.tv_receive_notes));
    }
}
