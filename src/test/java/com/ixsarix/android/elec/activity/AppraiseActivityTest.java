package com.ixsarix.android.elec.activity;

import android.view.View;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elecserver.ElecServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The customer rates the electricians of a paid order (opened from his order list's "appraise" button). */
@RunWith(RobolectricTestRunner.class)
public class AppraiseActivityTest {

    private ElecServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
    }

    private AppraiseActivity open(String orderId) {
        return Screens.open(AppraiseActivity.class, "orderId", orderId, "orderNo", "DD20160420001", "cost", "300",
                "date", "2016-04-20 09:00:00");
    }

    @Test
    public void theScoresOfEachElectricianAreStored() {
        AppraiseActivity activity = open("5005");
        TestServer.await(() -> activity.payDetails != null);
        View row = Screens.row((android.widget.ListView) activity.findViewById(R.id.appraise_payment_listview), 0);
        assertEquals("张电工", ((android.widget.TextView) row.findViewById(R.id.taskPartProjectCode)).getText().toString());
        ((RatingBar) row.findViewById(R.id.appraise1)).setRating(5);
        ((RatingBar) row.findViewById(R.id.appraise2)).setRating(4);

        Screens.click(activity, R.id.appraise_submit_button);
        TestServer.await(activity::isFinishing);

        assertEquals(24, shadowOf(activity).getResultCode());
        JSONObject elec = server.store.find("orderElecs", "orderDetailId", "6003");
        assertEquals(5, elec.getIntValue("zp"));
        assertEquals(4, elec.getIntValue("td"));
        assertEquals(0, elec.getIntValue("xl"));
        assertEquals(5, server.store.find("orders", "orderId", "5005").getIntValue("projectState"));
    }

    @Test
    public void anUnpaidOrderCannotBeRated() {
        open("5010");
        TestServer.await(() -> "订单尚未支付，不能评价".equals(Screens.toast()));
    }
}
