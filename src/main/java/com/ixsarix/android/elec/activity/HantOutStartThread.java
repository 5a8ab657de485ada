/*
 * Worker thread that sends message 0 to the activity's load handler, which it reaches through the
 * click listener's activity field.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class HantOutStartThread extends Thread {
    final HantOutStartClickListener activity;

    HantOutStartThread(HantOutStartClickListener listener) {
        this.activity = listener;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 0;
        this.activity.activity.loadHandler.sendMessage(message);
    }
}
