/*
 * Runs submitSubName off the main thread, then sends what 1 with the edited row's position in arg1
 * to the adapter's handler, whatever the outcome.
 */
package com.ixsarix.android.elec.adapter;

import android.os.Message;

class SubstationSaveThread extends Thread {

    final SubstationSaveClickListener clickListener;

    SubstationSaveThread(SubstationSaveClickListener pClickListener) {
        this.clickListener = pClickListener;
    }

    @Override
    public void run() {
        clickListener.editListener.adapter.submitSubName();
        Message message = new Message();
        message.what = 1;
        message.arg1 = clickListener.editListener.position;
        clickListener.editListener.adapter.handler.sendMessage(message);
    }
}
