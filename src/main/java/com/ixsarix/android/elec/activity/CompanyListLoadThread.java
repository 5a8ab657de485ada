/*
 * Loads the company list off the UI thread into activity.dataList and posts what 1 so
 * CompanyListHandler builds the adapter and list state.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class CompanyListLoadThread extends Thread {
    final CompanyManagerListAcitvity activity;

    CompanyListLoadThread(CompanyManagerListAcitvity companyManagerListAcitvity) {
        this.activity=companyManagerListAcitvity;
    }

    @Override
    public void run() {
        this.activity.dataList = this.activity.loadCompanyList();
        Message msg = new Message();
        msg.what = 1;
        this.activity.uiHandler.sendMessage(msg);
    }
}
