/*
 * Background thread that reads the file named by content through FileUtils.readFile. It then posts
 * the text as message 1 to the activity's reload handler, so the UI work runs on that handler's
 * thread.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

import com.ixsarix.android.elec.common.FileUtils;

class HantOutContentLoader extends Thread {
    final HantOutActivity activity;

    final String content;

    HantOutContentLoader(HantOutActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void run() {
        String result = FileUtils.readFile(this.content);
        Message message = Message.obtain();
        message.what = 1;
        message.obj = result;
        this.activity.reloadHandler.sendMessage(message);
    }
}
