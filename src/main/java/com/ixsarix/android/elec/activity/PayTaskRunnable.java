/*
 * Makes the payment call with the prepared order string off the main thread. It posts the returned
 * result string with what = 1 for PayResultHandler to read.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * 
 * @类名: PayTaskRunnable
 * @描述: 支付线程
 */
class PayTaskRunnable implements Runnable {
	final PayDemoActivity activity;
	final String payInfo;

	PayTaskRunnable(PayDemoActivity activity,String payInfo) {
		this.activity = activity;
		this.payInfo = payInfo;
	}

	@Override
	public void run() {
		// 构造PayTask 对象
		PayTask alipay = new PayTask(activity);
		// 调用支付接口，获取支付结果
		String result = alipay.pay(payInfo, true);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}
