/*
 * Runs loadBugInfo on a background thread, then posts message 1 to the activity's handler so the
 * follow-up runs on that handler's thread.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class RecordModifySaveThread extends Thread {
    final RecordModifyActivity activity;

    RecordModifySaveThread(RecordModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadBugInfo();
        Message msg = new Message();
        msg.what = 1;
        activity.handler.sendMessage(msg);
    }
}
