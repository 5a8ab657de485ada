/*
 * Calls checkCompanyName with the given device id off the UI thread and posts what 3, which the
 * edit handler treats as a removal: on code 1 it drops the entry at extraCount, so those activity
 * fields must be set first.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class NameUploadThread extends Thread {
    final String deviceId;
    final CompanyManagerEditActivity activity;

    NameUploadThread(CompanyManagerEditActivity companyManagerEditActivity, String str) {
        this.activity=companyManagerEditActivity;
        this.deviceId=str;
    }

    @Override
    public void run() {
        this.activity.checkCompanyName(this.deviceId);
        Message msg = new Message();
        msg.what = 3;
        this.activity.uiHandler.sendMessage(msg);
    }
}
