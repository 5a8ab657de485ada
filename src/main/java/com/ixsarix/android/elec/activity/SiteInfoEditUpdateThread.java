/*
 * Runs updateMgrCompany off the UI thread, then posts message 4 with selectedPosition in arg1 so
 * SiteInfoHandler replaces that list entry with mgrCompany.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class SiteInfoEditUpdateThread extends Thread {

    final SiteInfoEditItemClickListener parent;

    SiteInfoEditUpdateThread(SiteInfoEditItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.parent.activity.updateMgrCompany();
        Message msg = new Message();
        msg.what = 4;
        msg.arg1 = this.parent.parent.activity.selectedPosition;
        this.parent.parent.activity.handler.sendMessage(msg);
    }

}
