/*
 * Reloads the company list on a background thread and replaces the fragment's items, reaching the
 * fragment through the handler it was built with. It then sends a what 1 message to the fragment's
 * messageHandler.
 */
package com.ixsarix.android.elec.fragment;

import android.os.Message;

class StationMaintainLoadThread2 extends Thread {
    final StationMaintainHandler handler;

    StationMaintainLoadThread2(StationMaintainHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.fragment.items = this.handler.fragment.loadCompanies();
        Message localMessage = new Message();
        localMessage.what = 1;
        this.handler.fragment.messageHandler.sendMessage(localMessage);
    }
}
