/*
 * Runs queryRemark with the given text on a background thread. It then sends a what 3 message to
 * the fragment's messageHandler, so the result is handled on that handler's thread.
 */
package com.ixsarix.android.elec.fragment;

import android.os.Message;

class StationMaintainTaskThread extends Thread {
    final StationMaintainFragment fragment;
    final String text;

    StationMaintainTaskThread(StationMaintainFragment fragment, String responseString) {
        this.fragment = fragment;
        this.text = responseString;
    }

    @Override
    public void run() {
        this.fragment.queryRemark(this.text);
        Message localMessage = new Message();
        localMessage.what = 3;
        this.fragment.messageHandler.sendMessage(localMessage);
    }
}
