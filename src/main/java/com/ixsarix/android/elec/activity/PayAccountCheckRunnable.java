/*
 * Runs the account existence check from PayTask off the main thread and posts the boolean with
 * what = 2. PayResultHandler shows it as a check result message.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * 
 * @类名: PayAccountCheckRunnable
 * @描述: 账户支付信息校验
 */
class PayAccountCheckRunnable implements Runnable {
	final PayDemoActivity activity;

	PayAccountCheckRunnable(PayDemoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 构造PayTask 对象
		PayTask payTask = new PayTask(activity);
		// 调用查询接口，获取查询结果
		boolean isExist = payTask.checkAccountIfExist();

		Message msg = new Message();
		msg.what = 2;
		msg.obj = isExist;
		activity.handler.sendMessage(msg);
	}
}
