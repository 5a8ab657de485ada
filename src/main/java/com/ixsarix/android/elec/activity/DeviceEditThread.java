/*
 * Sends an edit to an existing device in the background: writes the model id and the dialog's
 * name, line and rate into the activity's current companyManager, calls updateCompany, then posts
 * what 2.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class DeviceEditThread extends Thread {
    final DeviceEditClickListener listener;

    DeviceEditThread(DeviceEditClickListener deviceEditClickListener) {
        this.listener = deviceEditClickListener;
    }

    @Override
    public void run() {
        Message msg;
        // companyManager is reused rather than created, so it must already be non-null, and any
        // fields set on it earlier are sent along too.
        this.listener.activity.companyManager.setEqId(this.listener.model.getModelId());
        this.listener.activity.companyManager.setDeviceName(this.listener.nameInput.getText().toString());
        this.listener.activity.companyManager.setLineNo(this.listener.lineInput.getText().toString());
        this.listener.activity.companyManager.setDeviceRate(this.listener.rateInput.getText().toString());
        this.listener.activity.updateCompany();
        msg = new Message();
        msg.what = 2;
        this.listener.activity.uiHandler.sendMessage(msg);
    }
}
