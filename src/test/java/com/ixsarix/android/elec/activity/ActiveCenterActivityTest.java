package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;

import org.junit.Test;

import static org.junit.Assert.*;

/** The promotions list. */
public class ActiveCenterActivityTest extends ScreenCase {

    @Test
    public void theNewestPromotionIsListedFirstAndOpened() throws Exception {
        asCustomer();
        ActiveCenterActivity activity = open(ActiveCenterActivity.class);
        await(() -> activity.adapter != null);
        assertEquals(2, activity.adapter.getCount());

        tap(activity, R.id.activity_lv, 0);
        assertEquals("http://127.0.0.1/activity/801.html", started(activity).getStringExtra("activityHtml"));
    }
}
