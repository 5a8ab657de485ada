package com.ixsarix.android.elec.activity;

import android.widget.RatingBar;

import com.ixsarix.android.elec.R;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

/** A general-service order as the electrician sees it. */
public class TyfwElecOrderInfoActivityTest extends ScreenCase {

    @Before
    public void setUp() throws Exception {
        onDuty();
    }

    @Test
    public void aDispatchedOrderIsRefused() {
        TyfwElecOrderInfoActivity activity = open(TyfwElecOrderInfoActivity.class, order("5006", "6004", "DD20160504001", "1", "3", "0"));
        await(() -> activity.orderInfo != null);
        click(activity, R.id.btn_decline);
        await(activity::isFinishing);

        assertEquals("拒单成功！", toast());
        assertEquals("4", server.store.find("orderElecs", "orderDetailId", "6004").getString("orderStatus"));
    }

    @Test
    public void theRatedOrderShowsItsPaymentAndRating() {
        TyfwElecOrderInfoActivity activity = open(TyfwElecOrderInfoActivity.class, order("5007", "6005", "DD20160410001", "0", "3", "7"));
        await(() -> activity.appraise != null && activity.orderInfo != null);
        assertEquals("600元", text(activity, R.id.tv_account_cost));
        assertEquals(4f, ((RatingBar) activity.findViewById(R.id.rating_attitude)).getRating(), 0);
    }
}
