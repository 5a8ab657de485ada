/*
 * Runnable that calls fetchDataBases on whatever thread runs it, then sends an empty message to
 * uiHandler. The handler ignores what and reads the result fields.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

/**
 * 线程，加载指定编码对应的类型选项
 */
class SelectServiceLoadRunnable implements Runnable {

    final TyfwSelectServiceActivity activity;

    SelectServiceLoadRunnable(TyfwSelectServiceActivity parentObject) {
        this.activity = parentObject;
    }

    @Override
    public void run() {
        activity.fetchDataBases();
        Message msg = new Message();
        activity.uiHandler.sendMessage(msg);
    }
}
