/*
 * Receives a location fix for the home map. It centres the map on the fix, drops a marker there
 * with the my-location icon, stores the coordinates on the fragment, and stops the location
 * client, so one fix is handled for each start of the client.
 */
package com.ixsarix.android.elec.fragment;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

public class LocationListener implements BDLocationListener {
	final HomeFragment homeFragment;

	public LocationListener(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// Null fixes are ignored and leave the client running.
		if (location == null)
			return;
		// map view销毁后不在处理新接收的位置
		if (homeFragment.mapView == null || homeFragment.baiduMap == null)
			return;
		// 定位后移动到当前位置
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
				.newLatLng(new LatLng(location.getLatitude(), location
						.getLongitude()));
		// The map is centred before the marker is added, so the marker appears in the middle of
		// the view.
		homeFragment.baiduMap.setMapStatus(mapStatusUpdate);
		// 在当前位置显示定位图标
		MarkerOptions ooB = new MarkerOptions()
				.position(
						new LatLng(location.getLatitude(), location
								.getLongitude()))
				.icon(homeFragment.myLocationIcon).zIndex(0);
		// The marker gets z-index 0. MarkerClickListener tells this marker apart by its icon, and
		// it uses z-index minus 1 to index orders.
		homeFragment.baiduMap.addOverlay(ooB);

		// 保存当前位置
		homeFragment.latitude = location.getLatitude();
		homeFragment.longitude = location.getLongitude();
		// 停止定位
		homeFragment.locationClient.stop();
	}

}
