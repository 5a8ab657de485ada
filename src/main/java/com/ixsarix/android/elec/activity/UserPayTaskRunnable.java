/*
 * Passes the order string to Alipay's PayTask.pay, a blocking call, and posts the returned result
 * string as message 1 to the activity's payHandler.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class UserPayTaskRunnable implements Runnable {

	final String orderInfo;
	final UserPayActivity activity;

	UserPayTaskRunnable(UserPayActivity activity, String responseString) {
		this.activity = activity;
		orderInfo = responseString;
	}

	@Override
	public void run() {
		PayTask alipay = new PayTask(activity);
		String result = alipay.pay(orderInfo, true);

		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		activity.payHandler.sendMessage(msg);
	}
}
