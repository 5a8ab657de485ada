/*
 * Makes the same saveSiteInfo call as SiteInfoSaveThread but posts message 2, so a success
 * finishes the activity instead of only revealing layouts.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class SiteInfoSubmitThread extends Thread {

    final SiteInfoSubmitClickListener parent;

    SiteInfoSubmitThread(SiteInfoSubmitClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.activity.saveSiteInfo();
        Message msg = new Message();
        msg.what = 2;
        this.parent.activity.handler.sendMessage(msg);
    }

}
