package com.ixsarix.android.elec.activity;

import android.content.Intent;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elecserver.ElecServer;

import static org.junit.Assert.assertEquals;

/** The service points near the user that offer one service type (opened from the home page's service grid). */
@RunWith(RobolectricTestRunner.class)
public class ServiceTypeListActivityTest {

    private ElecServer server;
    private ServiceTypeListActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
        activity = Screens.open(ServiceTypeListActivity.class, "serviceId", "1", "serviceName", "电工维修");
        TestServer.await(() -> activity.serviceDetails.size() == 2);
    }

    @Test
    public void theNearbyPointsAreListedNearestFirst() {
        assertEquals("电工维修（共2家）", Screens.text(activity, R.id.service_search));
        assertEquals("海曙电工服务站", activity.serviceTypeAdapter.getServiceTypes().get(0).getServiceDetailName());
        assertEquals(3, ((com.baidu.mapapi.map.MapView) activity.findViewById(R.id.map)).getMap().getMarkers().size());
    }

    @Test
    public void onePointIsShownAloneAndBackShowsAllAgain() {
        Screens.tap((android.widget.ListView) activity.findViewById(R.id.listview), 1);
        assertEquals("服务点详情", Screens.text(activity, R.id.topbar_title));
        assertEquals("江北电工服务站", activity.serviceTypeAdapter.getServiceTypes().get(0).getServiceDetailName());

        activity.onBackPressed();
        assertEquals(2, activity.serviceTypeAdapter.getCount());
    }

    @Test
    public void callingAPointIsCountedThenDialed() {
        Screens.row((android.widget.ListView) activity.findViewById(R.id.listview), 0).findViewById(R.id.item_call).performClick();
        Intent call = Screens.started(activity);
        assertEquals(1, server.store.find("servicePoints", "serviceDetailId", "701").getIntValue("clickCount"));
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0574-87000001", call.getDataString());
    }

    @Test
    public void anUnknownServiceTypeIsRefused() {
        ServiceTypeListActivity unknown = Screens.open(ServiceTypeListActivity.class, "serviceId", "99", "serviceName", "未知服务");
        TestServer.await(() -> "服务类型不存在".equals(Screens.toast()));
        assertEquals(0, unknown.serviceTypeAdapter.getCount());
    }
}
