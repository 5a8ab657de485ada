/*
 * Loads the sort list on a worker thread and hands control to uiHandler with an empty message,
 * whose arrival triggers the adapter rebuild.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class EquipmentSortLoader extends Thread {
    final EquipmentSortActivity activity;

    EquipmentSortLoader(EquipmentSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.sortList = this.activity.loadSortList();
        this.activity.uiHandler.sendMessage(new Message());
    }
}
