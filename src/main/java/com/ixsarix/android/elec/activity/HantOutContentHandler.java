/*
 * Main-thread receiver for the loader thread's result. It dismisses the progress dialog, then
 * checks the content string. If the string is null or empty, it shows a fixed tip and hides the
 * PDF container; otherwise it shows the container and opens the content as a PDF.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

class HantOutContentHandler extends Handler {
    final HantOutActivity activity;

    HantOutContentHandler(HantOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        this.activity.progressDialog.dismiss();
        String content = (String)message.obj;
        if(TextUtils.isEmpty(content)) {
            this.activity.showTip("网络不稳定");
            this.activity.pdfContainer.setVisibility(View.INVISIBLE);
        } else {
            this.activity.pdfContainer.setVisibility(View.VISIBLE);
            this.activity.openPdf(content);
        }

    }
}
