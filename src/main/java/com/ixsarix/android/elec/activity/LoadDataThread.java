/*
 * Loads the company's details for the edit screen off the UI thread, then posts what 1 so the
 * handler fills the fields and rebuilds the model lists.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class LoadDataThread extends Thread {
    final CompanyManagerEditActivity activity;

    LoadDataThread(CompanyManagerEditActivity companyManagerEditActivity) {
        this.activity=companyManagerEditActivity;
    }

    @Override
    public void run() {
        this.activity.loadCompanyDetail();
        Message msg = new Message();
        msg.what = 1;
        this.activity.uiHandler.sendMessage(msg);
    }
}
