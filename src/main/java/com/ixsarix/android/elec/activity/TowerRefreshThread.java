/*
 * Background thread that reloads bizFileList through fetchBizFiles, then posts message 1 to
 * uiHandler so the main thread redraws.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class TowerRefreshThread extends Thread {

    final TowerActivity activity;

    TowerRefreshThread(TowerActivity activity) { this.activity = activity;}

    @Override
    public void run() {
        activity.bizFileList = activity.fetchBizFiles();
        Message msg = new Message();
        msg.what = 1;
        activity.uiHandler.sendMessage(msg);
    }
}
