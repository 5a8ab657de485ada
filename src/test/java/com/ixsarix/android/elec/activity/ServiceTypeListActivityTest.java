package com.ixsarix.android.elec.activity;

import android.content.Intent;

import com.baidu.mapapi.map.MapView;
import com.ixsarix.android.elec.R;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

/** Service points near the user for one service type. */
public class ServiceTypeListActivityTest extends ScreenCase {

    private ServiceTypeListActivity activity;

    @Before
    public void setUp() throws Exception {
        asCustomer();
        activity = open(ServiceTypeListActivity.class, "serviceId", "1", "serviceName", "电工维修");
        await(() -> activity.serviceDetails.size() == 2);
    }

    @Test
    public void theNearbyPointsAreListedAndOneIsShownAlone() {
        assertEquals("电工维修（共2家）", text(activity, R.id.service_search));
        assertEquals("海曙电工服务站", text(row(activity, R.id.listview, 0), R.id.item_name));
        assertEquals(3, ((MapView) activity.findViewById(R.id.map)).getMap().getMarkers().size());

        tap(activity, R.id.listview, 1);
        assertEquals("服务点详情", text(activity, R.id.topbar_title));
        assertEquals("江北电工服务站", activity.serviceTypeAdapter.getServiceTypes().get(0).getServiceDetailName());
        activity.onBackPressed();
        assertEquals(2, activity.serviceTypeAdapter.getCount());
    }

    @Test
    public void callingAPointIsCountedThenDialed() {
        row(activity, R.id.listview, 0).findViewById(R.id.item_call).performClick();
        Intent call = started(activity);
        assertEquals("tel:0574-87000001", call.getDataString());
        assertEquals(1, server.store.find("servicePoints", "serviceDetailId", "701").getIntValue("clickCount"));
    }

    @Test
    public void anUnknownServiceTypeIsRefused() {
        open(ServiceTypeListActivity.class, "serviceId", "99", "serviceName", "未知服务");
        awaitToast("服务类型不存在");
    }
}
