/*
 * Opens the detail screen for a tapped order in the home list. The order is picked from the
 * fragment's orderList, and the product type chooses the activity, using the same code mapping as
 * the map info window. The intent carries the order data, with the row id as "position" and
 * "fromType" "1", and is started for a result through the main activity.
 */
package com.ixsarix.android.elec.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixsarix.android.elec.activity.GyxxOrderInfoActivity;
import com.ixsarix.android.elec.activity.OrderInfoActivity;
import com.ixsarix.android.elec.activity.PdfxjElecOrderInfoActivity;
import com.ixsarix.android.elec.activity.SbshOrderInfoActivity;
import com.ixsarix.android.elec.activity.SunLightOrderInfoActivity;
import com.ixsarix.android.elec.activity.TyfwElecOrderInfoActivity;
import com.ixsarix.android.elec.domain.OrderInfo;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
	final HomeListFragment listFragment;

	OrderItemClickListener(HomeListFragment listFragment) {
		this.listFragment = listFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> l, View v, int position, long id) {
		// The order is looked up by the row id cast to int, so row ids must match orderList
		// indices.
		OrderInfo orderInfo = listFragment.orderList.get((int) id);

		String productType = orderInfo.getProductType();
		Intent intent = new Intent();
		if ("0".equals(productType)) {
			intent.setClass(listFragment.mainActivity,
					OrderInfoActivity.class);
		}
		else if ("2".equals(productType)) {
			intent.setClass(listFragment.mainActivity,
					SunLightOrderInfoActivity.class);
		}
		else if ("3".equals(productType)) {
			intent.setClass(listFragment.mainActivity,
					TyfwElecOrderInfoActivity.class);
		}
		else if ("5".equals(productType)) {
			intent.setClass(listFragment.mainActivity,
					PdfxjElecOrderInfoActivity.class);
		}
		else if ("6".equals(productType)) {
			intent.setClass(listFragment.mainActivity,
					SbshOrderInfoActivity.class);
		}
		else if ("4".equals(productType)) {
			intent.setClass(listFragment.mainActivity,
					GyxxOrderInfoActivity.class);
		}
		else {
			// Unknown product types open nothing.
			return;
		}

		intent.putExtra("userId", listFragment.userOrder.getUserId());
		intent.putExtra("orderId", orderInfo.getOrderId());
		intent.putExtra("orderDetailId", orderInfo.getOrderDetailId());
		intent.putExtra("orderNo", orderInfo.getOrderNo());
		intent.putExtra("orderProductNo", orderInfo.getOrderPNo());
		intent.putExtra("orderType", orderInfo.getOrderType());
		intent.putExtra("productType", productType);
		intent.putExtra("rate", orderInfo.getRate());
		intent.putExtra("distance", orderInfo.getDistance());
		// The row id goes back as a string so the result handler can find the same order.
		intent.putExtra("position", String.valueOf(id));
		intent.putExtra("orderStatus", "0");
		intent.putExtra("cost", orderInfo.getOrderCost());
		intent.putExtra("fromType", "1");
		// Request code 19 marks this launch in the main activity's result handling.
		listFragment.mainActivity.startActivityForResult(intent, 19);
	}
}
