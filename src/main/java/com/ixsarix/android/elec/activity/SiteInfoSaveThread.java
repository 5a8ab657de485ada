/*
 * Calls saveSiteInfo off the UI thread and posts message 1; SiteInfoHandler reads the activity's
 * result field to decide what to show.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class SiteInfoSaveThread extends Thread {

    final SiteInfoSaveClickListener parent;

    SiteInfoSaveThread(SiteInfoSaveClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.activity.saveSiteInfo();
        Message msg = new Message();
        msg.what = 1;
        this.parent.activity.handler.sendMessage(msg);
    }

}
