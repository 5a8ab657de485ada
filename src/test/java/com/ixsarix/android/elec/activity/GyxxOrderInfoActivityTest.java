package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** A line-patrol order as the electrician sees it from his orders: its towers, its payment; an unknown project. */
public class GyxxOrderInfoActivityTest extends ScreenCase {

    private GyxxOrderInfoActivity open(String orderId, String orderNo, String projectNo, String orderStatus) throws Exception {
        asElectrician();
        return open(GyxxOrderInfoActivity.class, "userId", "1", "orderId", orderId, "orderDetailId", "", "orderNo", orderNo,
                "orderProductNo", projectNo, "orderType", "1", "productType", "4", "orderStatus", orderStatus,
                "cost", "900", "position", "0", "fromType", "2");
    }

    @Test
    public void showsThePatrolAndOpensItsTowers() throws Exception {
        GyxxOrderInfoActivity activity = open("5101", "GY20150801001", "GYXJ2015001", "2");
        await(() -> activity.orderInfo != null);
        assertEquals("110kV江北线巡线", text(activity, R.id.gyxx_order_info_order_name_view));
        click(activity, R.id.gyxx_order_info_tower_list_2);
        assertEquals("GYXJ2015001", MainScreens.intent(activity, TowerListViewActivity.class).getStringExtra("projectNo"));
        click(activity, R.id.gyxx_order_info_towerMapLayout);
        MainScreens.intent(activity, TowerListActivity.class);
    }

    @Test
    public void aPaidPatrolShowsItsPayment() throws Exception {
        GyxxOrderInfoActivity activity = open("5008", "DD20160415001", "XM20160415001", "6");
        await(() -> activity.payInfo != null && activity.orderInfo != null);
        assertEquals("1200元", text(activity, R.id.gyxx_order_info_account_cost_view));
    }

    @Test
    public void anUnknownProjectIsNotShown() throws Exception {
        GyxxOrderInfoActivity activity = open("5101", "GY20150801001", "GYXJ2015002", "2");
        awaitToast("工单不存在");
    }
}
