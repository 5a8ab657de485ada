/*
 * Uploads one image file off the UI thread through uploadImage, then posts what=1 so that
 * GfResultHandler dismisses the dialog and shows the activity's remark as a toast.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

import java.io.File;

class GfSaveImageThread extends Thread {

    final ProcessResultGfActivity activity;
    final File file;
    final String fileName;

    GfSaveImageThread(ProcessResultGfActivity activity, File file, String fileName) {
        this.activity = activity;
        this.file = file;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        activity.uploadImage(file, fileName);
        Message msg = new Message();
        msg.what = 1;
        activity.handler.sendMessage(msg);
    }
}
