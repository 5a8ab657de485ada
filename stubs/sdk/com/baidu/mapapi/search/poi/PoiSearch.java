/*
 * Stand-in for the Baidu search SDK's PoiSearch (the search service is not to be had): searches the
 * places of PlaceList whose name or address holds the keyword, in a city or within a radius of a point
 * (nearest first), ten to a page. The result reaches the listener on the main thread, as the SDK delivers it.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceList;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private static final int PAGE_CAPACITY = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> found = new ArrayList<PoiInfo>();
        for (PlaceList.Place place : PlaceList.all()) {
            boolean inCity = option.city == null || place.city.contains(option.city) || option.city.contains(place.city);
            if (inCity && matches(place, option.keyword)) {
                found.add(place.toPoiInfo());
            }
        }
        deliver(found, option.pageNum);
        return true;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        List<PoiInfo> found = new ArrayList<PoiInfo>();
        for (PlaceList.Place place : PlaceList.byDistance(option.location)) {
            if (PlaceList.distance(option.location, place.location) <= option.radius && matches(place, option.keyword)) {
                found.add(place.toPoiInfo());
            }
        }
        deliver(found, option.pageNum);
        return true;
    }

    public void destroy() {
        listener = null;
    }

    private static boolean matches(PlaceList.Place place, String keyword) {
        return keyword == null || place.name.contains(keyword) || place.fullAddress().contains(keyword);
    }

    private void deliver(List<PoiInfo> found, int pageNum) {
        int from = Math.min(pageNum * PAGE_CAPACITY, found.size());
        final PoiResult result = new PoiResult(
                new ArrayList<PoiInfo>(found.subList(from, Math.min(from + PAGE_CAPACITY, found.size()))));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
    }
}
