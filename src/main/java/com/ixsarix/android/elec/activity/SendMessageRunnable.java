/*
 * Posts an empty Message, with what left at its default of 0, to the handler of the activity held
 * by the parent ApplyBindLeaderClickListener.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class SendMessageRunnable implements Runnable {

    final ApplyBindLeaderClickListener parent;

    SendMessageRunnable(ApplyBindLeaderClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Message msg = new Message();
        parent.activity.handler.sendMessage(msg);
    }
}
