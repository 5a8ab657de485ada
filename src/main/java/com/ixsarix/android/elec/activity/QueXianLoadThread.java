/*
 * Worker that runs parseItemListResult on the defect-list activity and then posts what=2 to its
 * uiHandler.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class QueXianLoadThread extends Thread {

    final QueXianMessageActivity activity;

    QueXianLoadThread(QueXianMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.parseItemListResult();
        Message msg = new Message();
        msg.what = 2;
        activity.uiHandler.sendMessage(msg);
    }
}
