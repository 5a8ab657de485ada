/*
 * Runs loadEquipmentTypes on a worker thread, then sends message 1 so the handler builds the
 * equipment list from the loaded data.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class EquipmentSwitchLoader extends Thread {
    final EquipmentSwitchActivity activity;

    EquipmentSwitchLoader(EquipmentSwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.loadEquipmentTypes();
        Message message = new Message();
        message.what = 1;
        this.activity.handler.sendMessage(message);
    }
}
