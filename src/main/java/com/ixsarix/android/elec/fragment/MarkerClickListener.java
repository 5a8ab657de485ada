/*
 * Shows an info window for a tapped order marker on the home map. The order is found from the
 * marker's z-index, the window is filled with the order's product name, cost and release date, and
 * it is coloured according to the marker icon. The map is then centred on the marker, and taps on
 * the window go to InfoWindowClickListener.
 */
package com.ixsarix.android.elec.fragment;

import android.graphics.Color;
import android.graphics.Point;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.LookupTables;
import com.ixsarix.android.elec.domain.OrderInfo;

class MarkerClickListener implements BaiduMap.OnMarkerClickListener {
	final HomeFragment fragment;

	MarkerClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Icons are compared by reference, so only the exact myLocationIcon instance is skipped;
		// the location marker opens no window.
		if (fragment.myLocationIcon != marker.getIcon()) {
			// 获取订单信息
			OrderInfo orderInfo = fragment.orderList.get(marker
					.getZIndex() - 1);

			// 获取Marker 位置
			LatLng markerLatLng = marker.getPosition();
			Point p = fragment.baiduMap.getProjection()
					.toScreenLocation(markerLatLng);
			// 气泡位置在屏幕上向下移250像素
			p.y += 250;
			LatLng latLng = fragment.baiduMap.getProjection()
					.fromScreenLocation(p);

			// 将订单信息填充到气泡
			View infoView = fragment.mainActivity.getLayoutInflater()
					.inflate(R.layout.order_info_window_layout, null);
			View v = infoView.findViewById(R.id.llOrderInfoWindow);
			TextView tv = (TextView) infoView
					.findViewById(R.id.txtOrderInfoWindowOrderProduct);
			TextView tvCost = (TextView) infoView
					.findViewById(R.id.txtOrderInfoWindowOrderCost);
			TextView tvDate = (TextView) infoView
					.findViewById(R.id.txtOrderInfoWindowReleaseDate);
			tv.setText(LookupTables.businessTypeNames.get(orderInfo
					.getProductType()));
			tvCost.setText(orderInfo.getOrderCost());
			tvDate.setText(orderInfo.getReleaseDate());

			// 根据标记图标设置气泡颜色
			if (fragment.busyIcon == marker.getIcon()) {
				// A busy icon gives a blue window and an order icon a pink one; any other icon
				// keeps the layout's own background.
				v.setBackgroundColor(Color.parseColor("#6db0f5"));
			}
			else if (fragment.orderMarkerIcon == marker.getIcon()) {
				v.setBackgroundColor(Color.parseColor("#e9709a"));
			}

			infoView.setOnClickListener(new InfoWindowClickListener(this,
					orderInfo));
			InfoWindow mInfoWindow = new InfoWindow(
					infoView, latLng, 0);
			fragment.baiduMap.showInfoWindow(mInfoWindow);
			MapStatusUpdate u = MapStatusUpdateFactory
					.newLatLng(marker.getPosition());
			fragment.baiduMap.setMapStatus(u);
		}
		// Returning true consumes the tap for every marker, including the location marker.
		return true;
	}

}
