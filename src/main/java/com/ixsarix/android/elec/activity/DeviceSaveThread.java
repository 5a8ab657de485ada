/*
 * Builds a fresh CompanyManager from the device dialog and either updates an existing device or
 * submits a new one, then posts what 2 so the edit handler shows the result and reloads on
 * success. Which path runs depends only on whether the listener holds a model.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

import com.ixsarix.android.elec.domain.CompanyManager;

class DeviceSaveThread extends Thread {
    final DeviceSaveClickListener listener;

    DeviceSaveThread(DeviceSaveClickListener deviceSaveClickListener) {
        this.listener = deviceSaveClickListener;
    }

    @Override
    public void run() {
        Message msg;
        this.listener.activity.companyManager = new CompanyManager();
        // Editing: the device is identified by the model's id, and only level, rate, capacity and
        // name are sent through updateCompany; companyId and type are not set.
        if (this.listener.model != null) {
            this.listener.activity.companyManager.setEqId(this.listener.model.getModelId());
            this.listener.activity.companyManager.setDeviceLevel(this.listener.activity.subValueEdit.getText().toString());
            this.listener.activity.companyManager.setDeviceRate(this.listener.activity.subRateEdit.getText().toString());
            this.listener.activity.companyManager.setDeviceCapacity(this.listener.activity.capacityEdit.getText().toString());
            this.listener.activity.companyManager.setDeviceName(this.listener.activity.subNameEdit.getText().toString());
            this.listener.activity.updateCompany();
        } else {
            this.listener.activity.companyManager.setCompanyId(this.listener.activity.companyId);
            // Adding: the type is modelType as text, so modelType 3 is sent as "3"; parentId is
            // attached only for that type.
            this.listener.activity.companyManager.setDeviceType(String.valueOf(this.listener.activity.modelType));
            if (this.listener.activity.modelType == 3) {
                this.listener.activity.companyManager.setParentId(this.listener.parentId);
            }
            // Level and rate are sent for every type, although the click listener only requires
            // them when modelType is 3.
            this.listener.activity.companyManager.setDeviceLevel(this.listener.activity.subValueEdit.getText().toString());
            this.listener.activity.companyManager.setDeviceRate(this.listener.activity.subRateEdit.getText().toString());
            this.listener.activity.companyManager.setDeviceCapacity(this.listener.activity.capacityEdit.getText().toString());
            this.listener.activity.companyManager.setDeviceName(this.listener.activity.subNameEdit.getText().toString());
            this.listener.activity.submitCompany();
        }
        msg = new Message();
        msg.what = 2;
        this.listener.activity.uiHandler.sendMessage(msg);
    }
}
