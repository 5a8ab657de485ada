/* Stand-in for the Baidu map SDK's OverlayOptions: what BaiduMap.addOverlay puts on the map (here only markers). */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Marker newMarker();
}
