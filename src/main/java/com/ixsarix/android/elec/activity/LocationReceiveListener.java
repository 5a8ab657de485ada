/*
 * Receives a location fix for LocationActivity, stores its latitude and longitude on the activity
 * and centres the map there. It then stops further fixes and starts a reverse geocode of that
 * point through the activity's geo coder.
 */
package com.ixsarix.android.elec.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

public class LocationReceiveListener implements BDLocationListener {
    final LocationActivity activity;

    public LocationReceiveListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null fix, or a map view that is already gone, ends the call with nothing changed.
        if (location == null || activity.mapView == null) {
            return;
        }
        LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
        activity.latitude = location.getLatitude();
        activity.longitude = location.getLongitude();
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
        activity.baiduMap.setMapStatus(u);
        // Stopping the client after the first usable fix means the map is centred once, rather
        // than following later updates.
        activity.locationClient.stop();

        LatLng currentLocationLL = new LatLng(activity.latitude, activity.longitude);
        // 进行定位中心点的逆地址查询
        activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(currentLocationLL));
    }
}
