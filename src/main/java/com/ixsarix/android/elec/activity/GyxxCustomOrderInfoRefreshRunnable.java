/*
 * Reloads order data on whichever thread runs it, then posts message 1 so the activity's handler
 * redraws the views. loadOrderData must finish filling the shared fields before the message is
 * sent.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

/**
 * 重新加载我的订单
 *
 */
class GyxxCustomOrderInfoRefreshRunnable implements Runnable {

    private final GyxxCustomOrderInfoActivity activity;

    GyxxCustomOrderInfoRefreshRunnable(
            final GyxxCustomOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadOrderData();
        Message message = new Message();
        message.what = 1;
        activity.handler.sendMessage(message);
    }
}
