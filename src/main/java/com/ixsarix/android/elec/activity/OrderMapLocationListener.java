/*
 * Location callback that, once a fix arrives, centres the activity's map on the order's own
 * coordinates, not the device position. It adds a marker there and stops further location updates.
 * orderInfo must be loaded before locating starts.
 */
package com.ixsarix.android.elec.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

/**
 * @类名: OrderMapLocationListener
 * @描述: 订单地图定位监听事件
 */
public class OrderMapLocationListener implements BDLocationListener {
	final OrderInfoActivity activity;

	public OrderMapLocationListener(OrderInfoActivity activity) {
		this.activity = activity;
	}

	/**
	 * 定位回调：将地图移动到订单位置并添加标记，随后停止定位
	 */
	@Override
	public void onReceiveLocation(BDLocation location) {
		// A null fix, or a map view that is gone, returns without stopping the client, so a later
		// callback can still place the marker.
		if (location == null)
			return;
		
		if (activity.mapView == null)
			return;
		LatLng ll = new LatLng(activity.orderInfo.getOrderLat(),activity.orderInfo.getOrderLong());
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
		activity.baiduMap.setMapStatus(u);
		MarkerOptions ooA = new MarkerOptions().position(ll).icon(activity.markerIconAlt).zIndex(0);
		activity.baiduMap.addOverlay(ooA);
		// Stopping here means a marker is added once for each start of the client.
		activity.locationClient.stop();
	}
	
}
