package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.R;

import org.junit.Test;

import static org.junit.Assert.*;

/** The customer's line-patrol order (product type "4"). */
public class GyxxCustomOrderInfoActivityTest extends ScreenCase {

    private GyxxCustomOrderInfoActivity open(String projectState) throws Exception {
        asCustomer();
        GyxxCustomOrderInfoActivity activity = open(GyxxCustomOrderInfoActivity.class, "orderId", "5008",
                "orderNo", "DD20160415001", "cost", "1200", "date", "2016-04-15 08:00:00", "projectNo", "XM20160415001",
                "projectState", projectState);
        await(() -> activity.elecAdapter != null);
        return activity;
    }

    @Test
    public void theOrderAndThePaymentOfItsElectricianAreShown() throws Exception {
        GyxxCustomOrderInfoActivity activity = open("4");
        assertEquals("1200元", text(activity, R.id.costView));
        tap(activity, R.id.fileListView, 0);
        await(() -> activity.payInfo != null);
        assertEquals("1200", text(row(activity, R.id.fileListView, 0), R.id.accountCostView));
    }

    @Test
    public void aWorkNotYetPaidKeepsItsRowShown() throws Exception {
        GyxxCustomOrderInfoActivity activity = open("4");
        server.store.find("orderElecs", "orderDetailId", "6006").remove("payDate");
        tap(activity, R.id.fileListView, 0);
        awaitToast("该电工的工作尚未支付");
        View row = row(activity, R.id.fileListView, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.result_layout).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.pay_layout).getVisibility());
    }

    @Test
    public void theTowersOfThePatrolAreOpened() throws Exception {
        GyxxCustomOrderInfoActivity activity = open("4");
        row(activity, R.id.fileListView, 0).findViewById(R.id.myLayout).performClick();
        Intent towers = started(activity);
        assertEquals(TowerListActivity.class.getName(), towers.getComponent().getClassName());
        assertEquals("XM20160415001", towers.getStringExtra("projectNo"));
    }

    @Test
    public void anUnpaidOrderHasNoPaymentToShow() throws Exception {
        GyxxCustomOrderInfoActivity activity = open("1");
        tap(activity, R.id.fileListView, 0);
        assertNull(activity.elecInfo);
    }
}
