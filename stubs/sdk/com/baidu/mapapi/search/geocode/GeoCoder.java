/*
 * Stand-in for the Baidu search SDK's GeoCoder (the search service is not to be had): reverse geocodes a
 * point to the address of the nearest place of PlaceList, with the places within 2 km as its POI list.
 * The result reaches the listener on the main thread, as the SDK delivers it.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceList;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    private static final double NEARBY_METERS = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        List<PlaceList.Place> places = PlaceList.byDistance(option.location);
        PlaceList.Place nearest = places.get(0);
        ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
        detail.province = PlaceList.PROVINCE;
        detail.city = nearest.city;
        detail.district = nearest.district;
        detail.street = nearest.street;
        List<PoiInfo> nearby = new ArrayList<PoiInfo>();
        for (PlaceList.Place place : places) {
            if (PlaceList.distance(option.location, place.location) <= NEARBY_METERS) {
                nearby.add(place.toPoiInfo());
            }
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.location, nearest.fullAddress(), detail, nearby);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
