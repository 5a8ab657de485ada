/*
 * The place list the stand-in Baidu geocoder and POI search answer from (the search service is not
 * to be had): a dozen places in Ningbo with their bd09ll position, city, district and street address.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PlaceList {
    public static final String PROVINCE = "浙江省";

    private static final String[][] ROWS = {
            {"天一广场", "29.8706", "121.5536", "宁波市", "海曙区", "中山东路188号"},
            {"鼓楼", "29.8738", "121.5459", "宁波市", "海曙区", "公园路2号"},
            {"月湖公园", "29.8682", "121.5414", "宁波市", "海曙区", "偃月街18号"},
            {"天一阁博物馆", "29.8716", "121.5366", "宁波市", "海曙区", "天一街10号"},
            {"宁波火车站", "29.8626", "121.5562", "宁波市", "海曙区", "南站东路1号"},
            {"老外滩", "29.8816", "121.5606", "宁波市", "江北区", "中马路128号"},
            {"宁波大剧院", "29.8868", "121.5721", "宁波市", "江北区", "江北大道1号"},
            {"宁波博物馆", "29.8187", "121.5543", "宁波市", "鄞州区", "首南中路1000号"},
            {"宁波文化广场", "29.8745", "121.6162", "宁波市", "鄞州区", "宁穿路1901号"},
            {"宁波大学", "29.9102", "121.6378", "宁波市", "江北区", "风华路818号"},
            {"北仑区人民政府", "29.9043", "121.8446", "宁波市", "北仑区", "明州路700号"},
            {"招宝山旅游风景区", "29.9625", "121.7227", "宁波市", "镇海区", "招宝山街道"},
            {"宁波栎社国际机场", "29.8267", "121.4682", "宁波市", "海曙区", "机场路1号"},
    };

    public static final class Place {
        public final String name;
        public final LatLng location;
        public final String city;
        public final String district;
        public final String street;

        Place(String[] row) {
            name = row[0];
            location = new LatLng(Double.parseDouble(row[1]), Double.parseDouble(row[2]));
            city = row[3];
            district = row[4];
            street = row[5];
        }

        public String fullAddress() {
            return PROVINCE + city + district + street;
        }

        public PoiInfo toPoiInfo() {
            PoiInfo info = new PoiInfo();
            info.name = name;
            info.address = district + street;
            info.city = city;
            info.location = location;
            return info;
        }
    }

    public static List<Place> all() {
        List<Place> places = new ArrayList<Place>();
        for (String[] row : ROWS) {
            places.add(new Place(row));
        }
        return places;
    }

    /* 按到 from 的距离由近到远排序的地点 */
    public static List<Place> byDistance(final LatLng from) {
        List<Place> places = all();
        Collections.sort(places, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(distance(from, a.location), distance(from, b.location));
            }
        });
        return places;
    }

    /* 两点间的球面距离，单位米 */
    public static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
