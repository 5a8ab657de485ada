package com.ixsarix.android.elec.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSONObject;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.BaseApi;

import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The customer rates the electricians of a paid order. */
public class AppraiseActivityTest extends ScreenCase {

    private AppraiseActivity open(String orderId) throws Exception {
        asCustomer();
        return open(AppraiseActivity.class, "orderId", orderId, "orderNo", "DD20160420001", "cost", "300",
                "date", "2016-04-20 09:00:00");
    }

    @Test
    public void theScoresOfEachElectricianAreStored() throws Exception {
        AppraiseActivity activity = open("5005");
        await(() -> activity.payDetails != null);
        View row = row(activity, R.id.appraise_payment_listview, 0);
        assertEquals("张电工", text(row, R.id.taskPartProjectCode));
        ((RatingBar) row.findViewById(R.id.appraise1)).setRating(5);
        ((RatingBar) row.findViewById(R.id.appraise2)).setRating(4);

        click(activity, R.id.appraise_submit_button);
        await(activity::isFinishing);

        assertEquals(24, shadowOf(activity).getResultCode());
        JSONObject elec = server.store.find("orderElecs", "orderDetailId", "6003");
        assertEquals(5, elec.getIntValue("zp"));
        assertEquals(4, elec.getIntValue("td"));
        assertEquals(5, server.store.find("orders", "orderId", "5005").getIntValue("projectState"));
    }

    @Test
    public void aReusedRowShowsTheScoresOfItsOwnElectrician() throws Exception {
        JSONObject second = server.store.find("orderElecs", "orderDetailId", "6003").clone();
        second.put("userId", "3");
        second.put("elecName", "李电工");
        server.store.insert("orderElecs", "orderDetailId", second);
        AppraiseActivity activity = open("5005");
        await(() -> activity.payDetails != null);
        ListView list = (ListView) activity.findViewById(R.id.appraise_payment_listview);
        View row = list.getAdapter().getView(0, null, list);
        ((RatingBar) row.findViewById(R.id.appraise1)).setRating(4);

        row = list.getAdapter().getView(1, row, list);
        assertEquals("李电工", text(row, R.id.taskPartProjectCode));
        assertEquals(0, ((RatingBar) row.findViewById(R.id.appraise1)).getRating(), 0);
        assertEquals("4", activity.payDetails.get(0).getAppraise().getTotal());
        row = list.getAdapter().getView(0, row, list);
        assertEquals(4, ((RatingBar) row.findViewById(R.id.appraise1)).getRating(), 0);
    }

    @Test
    public void anUnpaidOrderCannotBeRated() throws Exception {
        open("5010");
        awaitToast("订单尚未支付，不能评价");
    }

    @Test
    public void aSubmitThatFailedCanBeSentAgain() throws Exception {
        AppraiseActivity activity = open("5005");
        await(() -> activity.payDetails != null);
        System.setProperty(BaseApi.SERVER_PROPERTY, server.root() + "/down");
        click(activity, R.id.appraise_submit_button);
        await(() -> !activity.progressDialog.isShowing());
        System.setProperty(BaseApi.SERVER_PROPERTY, server.root());
        click(activity, R.id.appraise_submit_button);
        await(activity::isFinishing);
    }
}
