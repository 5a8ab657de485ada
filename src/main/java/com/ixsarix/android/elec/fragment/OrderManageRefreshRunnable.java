/*
 * Closes one order through the fragment, then sends a what 2 message to the fragment's handler so
 * the list is refreshed.
 */
package com.ixsarix.android.elec.fragment;

import android.os.Message;

class OrderManageRefreshRunnable implements Runnable {

	final OrderManageCustomFragment fragment;
	final String orderNo;
	final String orderId;
	final String projectNo;

	OrderManageRefreshRunnable(OrderManageCustomFragment fragment, String orderNo, String orderId, String projectNo) {
		this.fragment = fragment;
		this.orderNo = orderNo;
		this.orderId = orderId;
		this.projectNo = projectNo;
	}

	@Override
	public void run() {
		// 关闭
		fragment.closeOrder(orderNo, orderId, projectNo);
		// The message is sent only after closeOrder returns.
		Message msg = new Message();
		msg.what = 2;
		fragment.handler.sendMessage(msg);
	}

}
