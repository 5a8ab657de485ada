/*
 * Places the order's position on the order-info map once a location fix arrives. The fix only acts
 * as a trigger: the map is centred on the order's stored latitude and longitude, not on the
 * device. A marker is added with the activity's selected icon at z-index 0, and the client is then
 * stopped, so this runs once per start.
 */
package com.ixsarix.android.elec.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

public class OrderLocationListener2 implements BDLocationListener {
	final SbshOrderInfoActivity activity;

	public OrderLocationListener2(SbshOrderInfoActivity sbshOrderInfoActivity) {
		this.activity = sbshOrderInfoActivity;
	}

	@Override
	public void onReceiveLocation(BDLocation bdLocation) {
		if (bdLocation != null) {
			// A fix that arrives while mapView is null changes nothing and leaves the client
			// running, so a later fix can still place the marker.
			if (activity.mapView != null) {
				LatLng orderLatLng = new LatLng(activity.order.getOrderLat(), activity.order
						.getOrderLong());
				MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
						.newLatLng(orderLatLng);
				activity.map.setMapStatus(mapStatusUpdate);
				MarkerOptions markerOptions = new MarkerOptions().position(orderLatLng)
						.icon(activity.selectedMarkerIcon).zIndex(0);
				activity.map.addOverlay(markerOptions);
				activity.locationClient.stop();
			}
		}
	}
}
