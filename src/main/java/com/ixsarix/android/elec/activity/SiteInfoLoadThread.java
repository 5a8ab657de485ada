/*
 * Runs queryMgrCompanies off the UI thread, then posts message 6, on which SiteInfoHandler shows
 * the list or its empty placeholder.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class SiteInfoLoadThread extends Thread {

    final SiteInfoActivity activity;

    SiteInfoLoadThread(SiteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.queryMgrCompanies();
        Message msg = new Message();
        msg.what = 6;
        this.activity.handler.sendMessage(msg);
    }

}
