/*
 * Location callback that centres the map on the order's own coordinates, not the device's, adds
 * the order marker, and stops the location client so no further updates arrive.
 */
package com.ixsarix.android.elec.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

public class OrderLocationListener implements BDLocationListener {

	final PdfxjElecOrderInfoActivity activity;

	public OrderLocationListener(PdfxjElecOrderInfoActivity pdActivity) {
		this.activity = pdActivity;
	}

	@Override
	public void onReceiveLocation(BDLocation arg0) {
		// A null fix, or a map view that is gone, leaves nothing to draw on.
		if (arg0 == null || activity.mapView == null) {
			return;
		}
		LatLng ll_1 = new LatLng(activity.orderInfo.getOrderLat(), activity.orderInfo.getOrderLong());
		MapStatusUpdate msu_1 = MapStatusUpdateFactory.newLatLng(ll_1);
		activity.baiduMap.setMapStatus(msu_1);
		MarkerOptions ooA_1 = new MarkerOptions().position(ll_1).icon(activity.iconOrder).zIndex(0);
		activity.baiduMap.addOverlay(ooA_1);
		activity.locationClient.stop();
	}

}
