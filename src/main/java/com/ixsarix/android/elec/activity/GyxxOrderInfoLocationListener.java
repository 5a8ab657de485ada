/*
 * Baidu location callback for the order-info screen. Once a fix arrives, it centres the map on the
 * order's stored coordinates rather than the device position, adds the marker icon there at
 * z-index 0, and stops location updates.
 */
package com.ixsarix.android.elec.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

public class GyxxOrderInfoLocationListener implements BDLocationListener {
    final GyxxOrderInfoActivity activity;

    public GyxxOrderInfoLocationListener(GyxxOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Null fixes are ignored, and so are callbacks that arrive once mapView is null, so no map
        // calls reach a screen whose map is gone.
        if(location != null && this.activity.mapView != null) {
            LatLng orderPosition = new LatLng(this.activity.orderInfo.getOrderLat(), this.activity.orderInfo.getOrderLong());
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(orderPosition);
            this.activity.baiduMap.setMapStatus(update);
            MarkerOptions options = (new MarkerOptions()).position(orderPosition).icon(this.activity.markerIcon).zIndex(0);
            this.activity.baiduMap.addOverlay(options);
            this.activity.locationClient.stop();
            this.activity.locationClient.stop();
        }

    }
}
