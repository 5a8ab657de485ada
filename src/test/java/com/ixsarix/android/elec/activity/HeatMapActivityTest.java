package com.ixsarix.android.elec.activity;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MapView;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elecserver.ElecServer;

import static org.junit.Assert.assertEquals;

/** The heat map of the electricians near the customer (opened from the "send order" page). */
@RunWith(RobolectricTestRunner.class)
public class HeatMapActivityTest {

    private ElecServer server;
    private HeatMapActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(TestServer.CUSTOM_NAME, TestServer.CUSTOM_PASSWORD);
        activity = Screens.open(HeatMapActivity.class);
        TestServer.await(() -> map().getHeatMap() != null);
    }

    private com.baidu.mapapi.map.BaiduMap map() {
        return ((MapView) activity.findViewById(R.id.idMapEConstruct)).getMap();
    }

    @Test
    public void theNearbyElectriciansAreDrawnAsAHeatMap() {
        assertEquals(2, activity.points.size());
    }

    @Test
    public void refreshShowsAnElectricianWhoCameOnDuty() {
        JSONObject location = new JSONObject();
        location.put("userId", "1");
        location.put("latitude", 29.86);
        location.put("longitude", 121.54);
        server.store.insert("userLocations", "userId", location);

        Screens.click(activity, R.id.idTxtRequire);
        TestServer.await(() -> activity.points.size() == 3 && !activity.progressDialog.isShowing());
    }
}
