/*
 * Opens the detail screen for a tapped order. The order's productType picks one of six detail
 * activities, and the order's identifiers, status, cost, rate and distance are passed as extras.
 * The activity is started for result with request code 214.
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

/**
 * 订单列表点击事件
 */
class OrderItemClickListener3 implements AdapterView.OnItemClickListener {
	final OrderManagerFragment mOrdermanagerFragment;
	
	OrderItemClickListener3(OrderManagerFragment orderManagerFragment) {
		mOrdermanagerFragment = orderManagerFragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row id, not position, indexes orderList, so the adapter's item ids must equal
		// orderList indexes.
		OrderInfo order = mOrdermanagerFragment.orderList.get((int) id);
		String productType = order.getProductType();
		Intent intent = new Intent();
		// productType is compared as a string, so null never matches and falls through to the
		// final else.
		if ("0".equals(productType)) {
			intent.setClass(mOrdermanagerFragment.activity, OrderInfoActivity.class);
		} else if ("2".equals(productType)) {
			intent.setClass(mOrdermanagerFragment.activity, SunLightOrderInfoActivity.class);
		} else if ("3".equals(productType)) {
			intent.setClass(mOrdermanagerFragment.activity, TyfwElecOrderInfoActivity.class);
		} else if ("5".equals(productType)) {
			intent.setClass(mOrdermanagerFragment.activity, PdfxjElecOrderInfoActivity.class);
		} else if ("6".equals(productType)) {
			intent.setClass(mOrdermanagerFragment.activity, SbshOrderInfoActivity.class);
		} else if ("4".equals(productType)) {
			intent.setClass(mOrdermanagerFragment.activity, GyxxOrderInfoActivity.class);
		} else {
			// Types other than "0", "2", "3", "4", "5" and "6" leave the click with no effect.
			return;
		}
		intent.putExtra("userId", mOrdermanagerFragment.employeeNo);
		// The id is sent as a string, e.g. id 4 becomes "4".
		intent.putExtra("position", String.valueOf(id));
		intent.putExtra("orderId", order.getOrderId());
		intent.putExtra("orderDetailId", order.getOrderDetailId());
		intent.putExtra("orderNo", order.getOrderNo());
		intent.putExtra("orderProductNo", order.getOrderPNo());
		intent.putExtra("orderType", order.getOrderType());
		intent.putExtra("productType", productType);
		intent.putExtra("rate", order.getRate());
		intent.putExtra("distance", order.getDistance());
		// fromType is fixed to "2" for every launch from this list.
		intent.putExtra("fromType", "2");
		intent.putExtra("cost", order.getOrderCost());
		intent.putExtra("orderStatus", order.getOrderStatus());
		intent.putExtra("userState", order.getOrderUserState());
		// Launched from the fragment's activity rather than the fragment, so that activity
		// receives the result for request code 214.
		mOrdermanagerFragment.activity.startActivityForResult(intent, 214);
	}
}
