/*
 * Receives POI search results for LocationActivity. It hides the progress bar, matches the clear
 * button to the search text, and shows the results panel filled with the returned POIs. Detail
 * results are ignored.
 */
package com.ixsarix.android.elec.activity;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.List;

class PoiSearchResultHandler implements OnGetPoiSearchResultListener {
    final LocationActivity activity;

    PoiSearchResultHandler(LocationActivity activity) {
        this.activity = activity;
    }

    /**
     * 控制清空搜索文本框内容按钮的显示
     */
    private void updateClearHint() {
        String input = activity.searchEdit.getText().toString();
        // The button is hidden for empty text and shown otherwise, so it follows the field even if
        // the text changed during the search.
        int state = TextUtils.isEmpty(input) ? View.GONE : View.VISIBLE;
        activity.clearButton.setVisibility(state);
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {

    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        activity.progressBar.setVisibility(View.GONE);
        updateClearHint();
        List<PoiInfo> nearbyPois = result.getAllPoi(); // 本次查询结果的POI列表
        // 将列表切换为搜索结果列表
        activity.searchLayout.setVisibility(View.GONE);
        if (nearbyPois != null) {
            activity.searchLayout.setVisibility(View.VISIBLE);
            activity.searchAdapter.setItems(nearbyPois);
            activity.searchAdapter.notifyDataSetChanged();
        }

    }
}
