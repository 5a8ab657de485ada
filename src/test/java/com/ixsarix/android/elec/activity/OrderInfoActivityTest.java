package com.ixsarix.android.elec.activity;

import android.content.Intent;

import com.baidu.mapapi.map.MapView;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elecserver.ElecServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A grid-repair order as the electrician sees it (opened from his order lists, product type "0"). */
@RunWith(RobolectricTestRunner.class)
public class OrderInfoActivityTest {

    private ElecServer server;
    private OrderInfoActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        Screens.onDuty();
    }

    private void open(String orderId, String detailId, String orderNo, String orderType) {
        activity = Screens.open(OrderInfoActivity.class, Screens.order(orderId, detailId, orderNo, orderType, "0", "0", "600"));
        TestServer.await(() -> activity.orderInfo != null);
    }

    @Test
    public void theOrderIsShownOnTheMapWithItsPhoto() {
        server.store.find("orders", "orderId", "5002").put("picPath1", "http://127.0.0.1/files/site.jpg");
        open("5002", "", "DD20160502001", "0");
        assertEquals("小区停电抢修", Screens.text(activity, R.id.order_title));
        assertEquals("抢单", Screens.text(activity, R.id.order_btn_accept));
        TestServer.await(() -> ((MapView) activity.findViewById(R.id.order_map_view)).getMap().getMarkers().size() == 1);

        Screens.click(activity, R.id.order_pic1);
        assertEquals("http://127.0.0.1/files/site.jpg", Screens.started(activity).getStringExtra("ImageUrl"));
        Screens.click(activity, R.id.order_call);
        assertEquals("tel:13800000002", Screens.started(activity).getDataString());
    }

    @Test
    public void aGrabbedOrderIsTheElectriciansAndGoesBackToTheList() {
        open("5002", "", "DD20160502001", "0");
        Screens.click(activity, R.id.order_btn_accept);
        TestServer.await(activity::isFinishing);

        assertEquals("抢单成功！", Screens.toast());
        assertEquals(20, shadowOf(activity).getResultCode());
        assertEquals("1", server.store.find("orderElecs", "orderId", "5002").getString("userId"));
    }

    @Test
    public void aDispatchedOrderIsAccepted() {
        open("5001", "6001", "DD20160501001", "1");
        assertEquals("接单", Screens.text(activity, R.id.order_btn_accept));
        Screens.click(activity, R.id.order_btn_accept);
        TestServer.await(activity::isFinishing);

        assertEquals("接单成功！", Screens.toast());
        assertEquals("2", server.store.find("orders", "orderId", "5001").getString("orderStatus"));
    }

    @Test
    public void anElectricianOffDutyCannotGrab() throws Exception {
        TestServer.signIn(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
        open("5002", "", "DD20160502001", "0");
        Screens.click(activity, R.id.order_btn_accept);
        TestServer.await(() -> "您尚未上班，请先上班！".equals(Screens.toast()));
        assertFalse(activity.isFinishing());
    }
}
