/*
 * Map status listener that ignores the start and in-progress phases of a map move. It
 * reverse-geocodes only when a move finishes, passing the final status to the activity.
 */
package com.ixsarix.android.elec.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

class LocationMapStatusListener implements BaiduMap.OnMapStatusChangeListener {
    final LocationActivity activity;

    LocationMapStatusListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapStatusChange(final MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(final MapStatus status) {
        this.activity.reverseGeocode(status);
    }

    @Override
    public void onMapStatusChangeStart(final MapStatus status) {
    }
}
