/*
 * Location callback for the heat map screen. On a usable fix it records latitude and longitude on
 * the activity, centres the map there and stops further location updates.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;

import com.ixsarix.android.elec.R;

public class HeatMapLocationListener implements BDLocationListener {
    final HeatMapActivity activity;

    public HeatMapLocationListener(HeatMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null fix is ignored, and so is any callback once the map view is null.
        if(location != null && this.activity.mapView != null) {
            LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
            this.activity.latitude = location.getLatitude();
            this.activity.longitude = location.getLongitude();
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(position);
            this.activity.baiduMap.setMapStatus(update);
            this.activity.locationClient.stop();
            // Only when locateRequested is false does it open a progress dialog and request heat
            // points; the response handler later dismisses that dialog.
            if(!this.activity.locateRequested) {
                this.activity.progressDialog = ProgressDialog.show(this.activity, "", this.activity.getResources().getString(R.string.toast_msg_submitting), true);
                this.activity.requestHeatPoints();
            }
        }

    }
}
