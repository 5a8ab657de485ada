/*
 * Worker started by the Gf submit button. It runs submitRemark and then posts what=2, so
 * GfResultHandler can close the screen when the submit succeeds.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class GfSubmitThread extends Thread {

    final GfSubmitClickListener parent;

    GfSubmitThread(GfSubmitClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.submitRemark();
        Message msg = new Message();
        msg.what = 2;
        parent.activity.handler.sendMessage(msg);
    }
}
