package com.ixsarix.android.elec.common;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MyLocationData;

/**
 * 应用级定位监听：保存最近一次定位结果
 */
public class ElecLocationListener implements BDLocationListener {

	private final ElecApplication application;

	public ElecLocationListener(ElecApplication application) {
		this.application = application;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location == null) {
			return;
		}
		application.lastLocation = new MyLocationData(location.getLatitude(), location.getLongitude());
		application.locationInfo.put("addrStr", location.getAddrStr());
		application.locationInfo.put("longitude", location.getLongitude());
		application.locationInfo.put("latitude", location.getLatitude());
	}
}
