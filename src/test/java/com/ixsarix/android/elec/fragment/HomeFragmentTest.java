package com.ixsarix.android.elec.fragment;

import android.content.Intent;
import android.widget.TextView;

import com.baidu.mapapi.map.Marker;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;
import com.ixsarix.android.elec.Tip;
import com.ixsarix.android.elec.activity.FragmentMainActivity;
import com.ixsarix.android.elec.activity.LoginActivity;
import com.ixsarix.android.elec.activity.PdfxjElecOrderInfoActivity;
import com.ixsarix.android.elec.activity.ServiceTypeListActivity;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.service.UpLocationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.ixsarix.android.elec.activity.MainScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The electrician's home: the orders to take on the map with his figures, duty on/off, service types. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private FragmentMainActivity activity;
    private HomeFragment home;

    private void openHome() throws Exception {
        activity = launch();
        home = shown(activity);
        TestServer.await(() -> home.userOrder != null);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheOrdersToTakeOnTheMapAndOpensOne() throws Exception {
        prepare(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
        openHome();
        List<String> orders = new ArrayList<String>();
        for (int i = 0; i < home.orderList.size(); i++) {
            orders.add(home.orderList.get(i).getOrderNo());
        }
        assertEquals("[DD20160508001, DD20160505001, DD20160504001, DD20160503001, DD20160502001, DD20160501001]", orders.toString());
        assertEquals("10", text(R.id.acceptCountText));
        assertEquals("5", text(R.id.totalBusText));
        Marker marker = null;
        for (Marker m : home.baiduMap.getMarkers()) {
            if (m.getIcon() == home.orderMarkerIcon && m.getZIndex() == 2) marker = m;
        }
        home.baiduMap.performMarkerClick(marker);
        home.mapView.findViewById(R.id.llOrderInfoWindow).performClick();
        Intent detail = intent(activity, PdfxjElecOrderInfoActivity.class);
        assertEquals("DD20160505001", detail.getStringExtra("orderNo"));
        assertEquals("1", detail.getStringExtra("userId"));
        assertEquals("0", detail.getStringExtra("orderStatus"));
    }

    @Test
    public void goesOnDutyAndStartsTheLocationUploadOnceTheServerAllows() throws Exception {
        prepare(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
        openHome();
        server.store.find("users", "userId", "1").put("stateP", 0);
        click(activity, R.id.dutyButton);
        TestServer.await(() -> "您未实名认证，不能上下班".equals(Tip.last()));
        assertEquals(0, ((LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", activity)).getIsOnline().intValue());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertTrue(home.canToggleDuty);
        server.store.find("users", "userId", "1").put("stateP", 1);
        click(activity, R.id.dutyButton);
        TestServer.await(() -> server.store.find("users", "userId", "1").getIntValue("isOnline") == 1);
        TestServer.await(() -> ((LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", activity)).getIsOnline() == 1);
        assertEquals(UpLocationService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertEquals("上班成功", home.statusText);
    }

    @Test
    public void anElectricianNotVerifiedCannotGoOnDuty() throws Exception {
        prepare(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD).store.find("users", "userId", "1").put("stateP", 5);
        openHome();
        click(activity, R.id.dutyButton);
        assertEquals("您未实名认证，不能上下班", Tip.last());
        assertEquals(0, server.store.find("users", "userId", "1").getIntValue("isOnline"));
    }

    @Test
    public void listsTheServiceTypesAndOpensOne() throws Exception {
        prepare(TestServer.ELEC_NAME, TestServer.ELEC_PASSWORD);
        openHome();
        click(activity, R.id.dutyActiveLayout);
        TestServer.await(() -> home.serviceGrid.getAdapter() != null);
        assertEquals(2, home.serviceGrid.getAdapter().getCount());
        home.serviceGrid.getAdapter().getView(0, null, home.serviceGrid).performClick();
        Intent list = intent(activity, ServiceTypeListActivity.class);
        assertEquals("1", list.getStringExtra("serviceId"));
        assertEquals("电工维修", list.getStringExtra("serviceName"));
    }

    @Test
    public void signedOutTheDutyButtonAsksForTheLoginEachTime() throws Exception {
        TestServer.start();
        activity = Robolectric.buildActivity(FragmentMainActivity.class).setup().get();
        started(activity, LoginActivity.class);
        click(activity, R.id.dutyButton);
        started(activity, LoginActivity.class);
        click(activity, R.id.dutyButton);
        started(activity, LoginActivity.class);
    }
}
