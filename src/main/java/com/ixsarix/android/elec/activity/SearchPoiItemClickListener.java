/*
 * Click on a search result row: it takes the PoiInfo at that position from searchAdapter's list
 * and hands it to the activity's returnResult, the same path NearbyPoiItemClickListener uses for
 * nearby rows.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.core.PoiInfo;

/**
 * 搜索POI信息列表的ItemClick事件监听器
 *
 */
class SearchPoiItemClickListener implements
        AdapterView.OnItemClickListener {
    final LocationActivity activity;

    SearchPoiItemClickListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        PoiInfo poiInfo = activity.searchAdapter.getItems().get(position);
        activity.returnResult(poiInfo);
    }

}
