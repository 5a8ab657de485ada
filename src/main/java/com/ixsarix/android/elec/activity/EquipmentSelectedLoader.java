/*
 * Worker thread that runs the activity's switch submission off the UI thread, then posts message 2
 * to the activity's handler so the result is shown there.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class EquipmentSelectedLoader extends Thread {
    final EquipmentSelectedActivity activity;

    EquipmentSelectedLoader(EquipmentSelectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.submitSwitch();
        Message message = new Message();
        message.what = 2;
        this.activity.handler.sendMessage(message);
    }
}
