/*
 * Calls doAcceptOrderWithNote with the fixed second argument "1" for one order off the UI thread,
 * then posts message 2 to uiHandler to report resultMessage and refresh the affected row.
 */
package com.ixsarix.android.elec.fragment;

import android.os.Message;

import com.ixsarix.android.elec.domain.OrderInfo;

class OrderStatusThread extends Thread {
	final OrderManagerFragment mOrderManagerFragment;
	final OrderInfo orderInfo;
	OrderStatusThread(OrderManagerFragment orderManagerFragment, OrderInfo info) {
		mOrderManagerFragment = orderManagerFragment;
		orderInfo = info;
	}

	@Override
    public void run() {
		mOrderManagerFragment.doAcceptOrderWithNote(orderInfo, "1");
		Message msg = new Message();
		msg.what = 2;
		mOrderManagerFragment.uiHandler.sendMessage(msg);
    }
}
