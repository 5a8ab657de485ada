/*
 * Handles a tap on the map info window of an order. It picks the detail activity that matches the
 * order's product type, fills the intent with the order's identifiers and figures, starts that
 * activity, and then closes the info window. The user id comes from the fragment's current
 * userOrder, so the order list must already be loaded.
 */
package com.ixsarix.android.elec.fragment;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.GyxxOrderInfoActivity;
import com.ixsarix.android.elec.activity.OrderInfoActivity;
import com.ixsarix.android.elec.activity.PdfxjElecOrderInfoActivity;
import com.ixsarix.android.elec.activity.SbshOrderInfoActivity;
import com.ixsarix.android.elec.activity.SunLightOrderInfoActivity;
import com.ixsarix.android.elec.activity.TyfwElecOrderInfoActivity;
import com.ixsarix.android.elec.domain.OrderInfo;

class InfoWindowClickListener implements View.OnClickListener {
	final MarkerClickListener listener;
	final OrderInfo orderInfo;

	InfoWindowClickListener(MarkerClickListener listener,
			OrderInfo orderInfo) {
		this.listener = listener;
		this.orderInfo = orderInfo;
	}

	@Override
	public void onClick(View v) {
		String productType = orderInfo.getProductType();
		Intent intent = new Intent();

		// Product type codes map to detail screens: "0", "2", "3", "4", "5" and "6" each have
		// their own activity. Code "1" and any other value fall through to the early return.
		if ("0".equals(productType)) {
			intent.setClass(listener.fragment.mainActivity,
					OrderInfoActivity.class);
		}
		else if ("2".equals(productType)) {
			intent.setClass(listener.fragment.mainActivity,
					SunLightOrderInfoActivity.class);
		}
		else if ("3".equals(productType)) {
			intent.setClass(listener.fragment.mainActivity,
					TyfwElecOrderInfoActivity.class);
		}
		else if ("5".equals(productType)) {
			intent.setClass(listener.fragment.mainActivity,
					PdfxjElecOrderInfoActivity.class);
		}
		else if ("6".equals(productType)) {
			intent.setClass(listener.fragment.mainActivity,
					SbshOrderInfoActivity.class);
		}
		else if ("4".equals(productType)) {
			intent.setClass(listener.fragment.mainActivity,
					GyxxOrderInfoActivity.class);
		}
		else {
			// Unknown product types start nothing and leave the info window open.
			return;
		}

		intent.putExtra("userId",
				listener.fragment.userOrder.getUserId());
		intent.putExtra("orderId", orderInfo.getOrderId());
		intent.putExtra("orderNo", orderInfo.getOrderNo());
		intent.putExtra("orderProductNo", orderInfo.getOrderPNo());
		intent.putExtra("orderType", orderInfo.getOrderType());
		intent.putExtra("productType", productType);
		intent.putExtra("orderDetailId", orderInfo.getOrderDetailId());
		intent.putExtra("rate", orderInfo.getRate());
		intent.putExtra("distance", orderInfo.getDistance());
		// The order status is always sent as "0" from the map, whatever the order's real status
		// is.
		intent.putExtra("orderStatus", "0");
		intent.putExtra("cost", orderInfo.getOrderCost());
		listener.fragment.startActivity(intent);
		// The window is hidden only after a launch, so it is gone when the user comes back to the
		// map.
		listener.fragment.baiduMap.hideInfoWindow();

	}
}
