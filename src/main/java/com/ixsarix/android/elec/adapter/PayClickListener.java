/*
 * Opens UserPayActivity for one order, with the same id, number, cost and release date extras that
 * AppraiseClickListener sends.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.UserPayActivity;
import com.ixsarix.android.elec.domain.OrderInfo;

class PayClickListener implements View.OnClickListener {
	final OrderManageCustomAdapter adapter;
	private OrderInfo orderInfo;

	public PayClickListener(OrderManageCustomAdapter adapter, OrderInfo orderInfo){
		this.adapter = adapter;
		this.orderInfo = orderInfo;
	}
	
	@Override
	public void onClick(View v) {
		adapter.intent = new Intent();
		adapter.intent.setClass(adapter.activity, UserPayActivity.class);
		adapter.intent.putExtra("orderId", orderInfo.getOrderId());
		adapter.intent.putExtra("orderNo", orderInfo.getOrderNo());
		adapter.intent.putExtra("cost", orderInfo.getOrderCost());
		adapter.intent.putExtra("date", orderInfo.getReleaseDate());
		// Request code 21 comes back to the hosting activity's onActivityResult and separates a
		// pay result from an appraise result, which uses 23.
		adapter.activity.startActivityForResult(adapter.intent, 21);
	}
}
