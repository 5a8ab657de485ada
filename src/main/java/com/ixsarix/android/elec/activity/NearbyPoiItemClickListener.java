/*
 * Click on a nearby POI row: it logs the position, takes the PoiInfo at that index from
 * poiAdapter's list and passes it to the activity's returnResult.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.core.PoiInfo;

/**
 * 周边POI信息列表的ItemClick事件监听器
 */
class NearbyPoiItemClickListener implements AdapterView.OnItemClickListener {
    final LocationActivity activity;

    NearbyPoiItemClickListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        activity.logger.debug("initListener", "itemClick:" + position);
        // The row position is used directly as the list index, so the list must line up with the
        // rows shown.
        PoiInfo poiInfo = activity.poiAdapter.getItems().get(position);
        activity.returnResult(poiInfo);
    }
}
