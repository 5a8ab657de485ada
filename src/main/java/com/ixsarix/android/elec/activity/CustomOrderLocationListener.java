/*
 * Location callback that uses the first usable fix only as a trigger. It centres the activity's
 * Baidu map on the order's stored latitude and longitude, adds a marker there with markerIcon,
 * then stops the location client. It reads orderInfo, mapView, baiduMap, markerIcon and
 * locationClient on TyfwCustomOrderInfoActivity, so these must be set before the client is
 * started.
 */
package com.ixsarix.android.elec.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

/**
 * 客户坐标监听器
 */
public class CustomOrderLocationListener implements BDLocationListener {

    final TyfwCustomOrderInfoActivity activity;

    public CustomOrderLocationListener(TyfwCustomOrderInfoActivity parentObject) {
        this.activity = parentObject;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null fix or a null mapView skips everything, and the client keeps running until a
        // later callback passes this check.
        if (location != null && activity.mapView != null) {                    //定位完成
            LatLng orderPoint = new LatLng(activity.orderInfo.getOrderLat(), activity.orderInfo.getOrderLong());
            MapStatusUpdate mapUpdate = MapStatusUpdateFactory.newLatLng(orderPoint);
            activity.baiduMap.setMapStatus(mapUpdate);

            MarkerOptions marker = new MarkerOptions().position(orderPoint).icon(activity.markerIcon).zIndex(0);
            activity.baiduMap.addOverlay(marker);       //坐标显示
            // Stopping after the first handled fix keeps later callbacks from stacking duplicate
            // markers on the same point.
            activity.locationClient.stop();
        }
    }
}
