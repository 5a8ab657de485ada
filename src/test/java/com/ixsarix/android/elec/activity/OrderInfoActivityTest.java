package com.ixsarix.android.elec.activity;

import com.baidu.mapapi.map.MapView;
import com.ixsarix.android.elec.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A grid-repair order as the electrician sees it. */
public class OrderInfoActivityTest extends ScreenCase {

    private OrderInfoActivity open(String orderId, String detailId, String orderNo, String orderType) {
        OrderInfoActivity activity = open(OrderInfoActivity.class, order(orderId, detailId, orderNo, orderType, "0", "0"));
        await(() -> activity.orderInfo != null);
        return activity;
    }

    @Test
    public void theOrderIsShownOnTheMapWithItsPhotoAndItsPublisherIsCalled() throws Exception {
        onDuty();
        server.store.find("orders", "orderId", "5002").put("picPath1", "http://127.0.0.1/files/site.jpg");
        OrderInfoActivity activity = open("5002", "", "DD20160502001", "0");
        assertEquals("小区停电抢修", text(activity, R.id.order_title));
        await(() -> ((MapView) activity.findViewById(R.id.order_map_view)).getMap().getMarkers().size() == 1);

        click(activity, R.id.order_pic1);
        assertEquals("http://127.0.0.1/files/site.jpg", started(activity).getStringExtra("ImageUrl"));
        click(activity, R.id.order_call);
        assertEquals("tel:13800000002", started(activity).getDataString());
    }

    @Test
    public void aGrabbedOrderIsTheElectriciansAndGoesBackToTheList() throws Exception {
        onDuty();
        OrderInfoActivity activity = open("5002", "", "DD20160502001", "0");
        assertEquals("抢单", text(activity, R.id.order_btn_accept));
        click(activity, R.id.order_btn_accept);
        await(activity::isFinishing);

        assertEquals("抢单成功！", toast());
        assertEquals(20, shadowOf(activity).getResultCode());
        assertEquals("1", server.store.find("orderElecs", "orderId", "5002").getString("userId"));
    }

    @Test
    public void aDispatchedOrderIsAccepted() throws Exception {
        onDuty();
        OrderInfoActivity activity = open("5001", "6001", "DD20160501001", "1");
        click(activity, R.id.order_btn_accept);
        await(activity::isFinishing);

        assertEquals("接单成功！", toast());
        assertEquals("2", server.store.find("orders", "orderId", "5001").getString("orderStatus"));
    }

    @Test
    public void anElectricianOffDutyCannotGrab() throws Exception {
        asElectrician();
        OrderInfoActivity activity = open("5002", "", "DD20160502001", "0");
        click(activity, R.id.order_btn_accept);
        awaitToast("您尚未上班，请先上班！");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPhotoTappedBeforeTheOrderLoadsOpensNothing() throws Exception {
        onDuty();
        OrderInfoActivity activity = open(OrderInfoActivity.class, order("5999", "", "DD20160599001", "0", "0", "0"));
        ShadowLooper.idleMainLooper();
        click(activity, R.id.order_pic1);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
