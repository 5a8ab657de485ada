/*
 * Opens AppraiseActivity for one order, passing its id, number, cost and release date as extras.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.AppraiseActivity;
import com.ixsarix.android.elec.domain.OrderInfo;

class AppraiseClickListener implements View.OnClickListener{
	
	final OrderManageCustomAdapter adapter;
	private OrderInfo orderInfo;

	public AppraiseClickListener(OrderManageCustomAdapter adapter, OrderInfo orderInfo){
		this.adapter = adapter;
		this.orderInfo = orderInfo;
	}
	
	@Override
	public void onClick(View v) {
		adapter.intent = new Intent();
		adapter.intent.setClass(adapter.activity, AppraiseActivity.class);
		adapter.intent.putExtra("orderId", orderInfo.getOrderId());
		adapter.intent.putExtra("orderNo", orderInfo.getOrderNo());
		adapter.intent.putExtra("cost", orderInfo.getOrderCost());
		adapter.intent.putExtra("date", orderInfo.getReleaseDate());
		// The hosting activity gets request code 23 back in onActivityResult when AppraiseActivity
		// finishes; PayClickListener uses 21, so the two results can be told apart.
		adapter.activity.startActivityForResult(adapter.intent, 23);
	}

}
