/*
 * Runs addMgrCompany off the UI thread, then posts message 3, on which SiteInfoHandler appends
 * newMgrCompany when result is 1.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class SiteInfoEditAddThread extends Thread {

    final SiteInfoEditSaveClickListener parent;

    SiteInfoEditAddThread(SiteInfoEditSaveClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.parent.activity.addMgrCompany();
        Message msg = new Message();
        msg.what = 3;
        this.parent.parent.activity.handler.sendMessage(msg);
    }

}
