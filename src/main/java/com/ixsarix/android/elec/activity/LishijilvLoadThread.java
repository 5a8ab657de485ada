/*
 * Background thread that calls loadHistory off the main thread and stores the list on the
 * activity. It then posts message 1 to the activity's handler, which displays the result.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class LishijilvLoadThread extends Thread {
    final LishijilvActivity activity;

    LishijilvLoadThread(LishijilvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.historyList = this.activity.loadHistory();
        Message message = new Message();
        message.what = 1;
        this.activity.handler.sendMessage(message);
    }
}
