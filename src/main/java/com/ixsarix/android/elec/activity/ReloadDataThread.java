/*
 * Reloads company details after a successful device save; it is started by
 * CompanyManagerEditHandler and posts what 1 so the same handler refreshes the screen.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class ReloadDataThread extends Thread {
    final CompanyManagerEditHandler handler;

    ReloadDataThread(CompanyManagerEditHandler companyManagerEditHandler) {
        this.handler=companyManagerEditHandler;
    }

    @Override
    public void run() {
        this.handler.activity.loadCompanyDetail();
        Message msg = new Message();
        msg.what = 1;
        this.handler.activity.uiHandler.sendMessage(msg);
    }
}
