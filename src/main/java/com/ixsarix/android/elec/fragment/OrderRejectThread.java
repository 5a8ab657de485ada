/*
 * Calls doRefuseOrder for one order on a worker thread, then posts message 2 to uiHandler, which
 * shows the resulting message and, on code 1, rewrites the row at operationType.
 */
package com.ixsarix.android.elec.fragment;

import android.os.Message;

import com.ixsarix.android.elec.domain.OrderInfo;

class OrderRejectThread extends Thread {
	final OrderManagerFragment mOrderManagerFragment;
	final OrderInfo orderInfo;
	OrderRejectThread(OrderManagerFragment orderManagerFragment, OrderInfo info) {
		mOrderManagerFragment = orderManagerFragment;
		orderInfo = info;
	}

	@Override
    public void run() {
		mOrderManagerFragment.doRefuseOrder(orderInfo);
		Message msg = new Message();
		msg.what = 2;
		mOrderManagerFragment.uiHandler.sendMessage(msg);
    }
}
