/*
 * Turns start and stop messages into selection moves: what 0 moves the selection back by one, what
 * 1 moves it forward by one, and any other code is ignored.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;

class HantOutMessageHandler extends Handler {
    final HantOutActivity activity;

    HantOutMessageHandler(HantOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch(message.what) {
            case 0:
                this.activity.moveSelection(-1);
                break;
            case 1:
                this.activity.moveSelection(1);
        }

    }
}
