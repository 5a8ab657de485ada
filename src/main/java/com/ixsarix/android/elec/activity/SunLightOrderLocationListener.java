/*
 * Centres the order map on the order's own coordinates when a location fix arrives, adds the order
 * marker, then stops the location client. The fix only triggers this work; its own coordinates are
 * not used.
 */
package com.ixsarix.android.elec.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

public class SunLightOrderLocationListener implements BDLocationListener {

    final SunLightOrderInfoActivity activity;

    public SunLightOrderLocationListener(SunLightOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // With no fix or no map view, the map is left untouched and the client keeps running.
        if (location == null || activity.mapView == null) {
            return;
        }

        LatLng ll = new LatLng(activity.orderInfo.getOrderLat(), activity.orderInfo.getOrderLong());
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
        activity.baiduMap.setMapStatus(u);
        MarkerOptions ooD = new MarkerOptions().position(ll).icon(activity.orderIcon)
                .zIndex(0);
        activity.baiduMap.addOverlay(ooD);
        activity.locationClient.stop();
    }
}
