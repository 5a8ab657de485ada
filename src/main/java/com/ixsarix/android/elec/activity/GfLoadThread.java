/*
 * Background thread that runs submitResult on the Gf activity and then posts what=3, which
 * GfResultHandler treats as the end of the photo-list load.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class GfLoadThread extends Thread {

    final ProcessResultGfActivity activity;

    GfLoadThread(ProcessResultGfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.submitResult();
        Message msg = new Message();
        msg.what = 3;
        activity.handler.sendMessage(msg);
    }
}
