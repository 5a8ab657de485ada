/*
 * Worker thread that fetches order details off the main thread, then posts message 1 to the
 * activity's handler, which decides how to show the result.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

/**
 * 加载订单详情
 *
 */
class GyxxOrderInfoLoadThread extends Thread {

    private final GyxxOrderInfoActivity activity;

    GyxxOrderInfoLoadThread(final GyxxOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.fetchOrderInfo();
        Message message = new Message();
        message.what = 1;
        activity.handler.sendMessage(message);
    }
}
