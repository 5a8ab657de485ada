/*
 * Worker thread that sends message 1 to the activity's load handler, which it reaches through the
 * listener it was built from.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class HantOutStopThread extends Thread {
    final HantOutStopClickListener activity;

    HantOutStopThread(HantOutStopClickListener listener) {
        this.activity = listener;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        this.activity.activity.loadHandler.sendMessage(message);
    }
}
