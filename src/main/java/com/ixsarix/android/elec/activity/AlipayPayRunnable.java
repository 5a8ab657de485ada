/*
 * Runs an Alipay PayTask with the given order string and hands the returned result string to the
 * recharge activity's handler as a message with what set to 1, where the outcome is processed.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable implements Runnable {

    final RechargeActivity activity;
    final String payInfo;

    AlipayPayRunnable(RechargeActivity activity, String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        String result = alipay.pay(payInfo, true);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
