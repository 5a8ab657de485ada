/*
 * Background work for adding a device: builds a fresh CompanyManager from the activity's stage and
 * companyId, submits it with submitCompany, then posts what 2 to the activity's UI handler.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

import com.ixsarix.android.elec.domain.CompanyManager;

class AddDeviceThread extends Thread {
    final AddDeviceClickListener listener;

    AddDeviceThread(AddDeviceClickListener addDeviceClickListener) {
        this.listener = addDeviceClickListener;
    }

    @Override
    public void run() {
        this.listener.activity.companyManager = new CompanyManager();
        // The selected stage (1 to 4, set by the level radio buttons) is sent as the in-line
        // count.
        this.listener.activity.companyManager.setInLineCount(this.listener.activity.stage);
        this.listener.activity.companyManager.setCompanyId(this.listener.activity.companyId);
        this.listener.activity.companyManager.setDeviceType(String.valueOf(1));
        this.listener.activity.submitCompany();
        Message msg = new Message();
        // what 2 makes the edit handler show the result and, on code 1, reload the details.
        msg.what = 2;
        this.listener.activity.uiHandler.sendMessage(msg);
    }
}
