/*
 * Forwards an order status tap to the fragment's startCloseOrder unless status is "0".
 */
package com.ixsarix.android.elec.adapter;

import android.view.View;

class StatusClickListener implements View.OnClickListener{

	final OrderManageCustomAdapter adapter;
	private String status;
	private String orderId;
	private String orderNo;
	
	public StatusClickListener(OrderManageCustomAdapter adapter, String orderId, String orderNo, String status){
		this.adapter = adapter;
		this.orderId = orderId;
		this.orderNo = orderNo;
		this.status = status;
	}
	
	@Override
	public void onClick(View v) {
		if(!"0".equals(status)){
			// The call passes orderNo before orderId, the reverse of this constructor's parameter
			// order.
			adapter.fragment.startCloseOrder(orderNo, orderId, status);
		}
	}

}
