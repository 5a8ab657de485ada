/*
 * Background thread that runs fetchOrderInfo off the main thread, then posts message 1 so
 * infoHandler updates the screen from the stored result.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class SunLightOrderInfoLoadThread extends Thread {

    final SunLightOrderInfoActivity activity;

    SunLightOrderInfoLoadThread(SunLightOrderInfoActivity activity) { this.activity = activity;}

    @Override
    public void run() {
        activity.fetchOrderInfo();
        Message msg = new Message();
        msg.what = 1;
        activity.infoHandler.sendMessage(msg);
    }
}
