/*
 * Background thread that runs fetchOrderInfo off the main thread, then posts what 1 to uiHandler
 * so the stored result fields are handled on the UI thread.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

/**
 * 线程，加载用户订单信息
 */
class ElecOrderLoadThread extends Thread {

    final TyfwElecOrderInfoActivity activity;

    ElecOrderLoadThread(TyfwElecOrderInfoActivity parentObject) {
        this.activity = parentObject;
    }

    @Override
    public void run() {
        activity.fetchOrderInfo();
        Message msg = new Message();
        msg.what = 1;
        activity.uiHandler.sendMessage(msg);
    }
}
