/*
 * Same load as CompanyListLoadThread, started by CompanyListHandler after a successful add; it
 * reaches the activity through the handler and posts what 1 to rebuild the list.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class CompanyListReloadThread extends Thread {
    final CompanyListHandler handler;

    CompanyListReloadThread(CompanyListHandler companyListHandler) {
        this.handler=companyListHandler;
    }

    @Override
    public void run() {
        this.handler.activity.dataList = this.handler.activity.loadCompanyList();
        Message msg = new Message();
        msg.what = 1;
        this.handler.activity.uiHandler.sendMessage(msg);
    }
}
