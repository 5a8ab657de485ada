/*
 * Runs submitEquipment on a worker thread, then sends message 2 so the handler dismisses the
 * progress dialog and reports the outcome.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class EquipmentSwitchSubmitter extends Thread {
    final EquipmentSwitchActivity activity;

    EquipmentSwitchSubmitter(EquipmentSwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.submitEquipment();
        Message message = new Message();
        message.what = 2;
        this.activity.handler.sendMessage(message);
    }
}
