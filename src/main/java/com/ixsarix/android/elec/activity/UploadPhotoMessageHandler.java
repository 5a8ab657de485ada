/*
 * Main-thread handler for the upload page. what 1 follows a file-list load and what 2 follows
 * another operation. Both close the progress dialog and read resultCode and remark, which must be
 * set before the message is sent.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;

import com.ixsarix.android.elec.common.ToastUtils;

/**
 * 消息处理器
 */
class UploadPhotoMessageHandler extends Handler {

    final UploadPhotoGyxxActivity activity;

    UploadPhotoMessageHandler(UploadPhotoGyxxActivity parentObject) {
        this.activity = parentObject;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.progressDialog.dismiss();

            // Only result 1 restores the uploaded photos. Otherwise remark is toasted.
            if (activity.resultCode != 1) {
                ToastUtils.showToast(activity, activity.remark);
            } else {
                activity.restoreUploadedPhotos();
            }
        } else if (msg.what == 2) {
            activity.progressDialog.dismiss();
            // what 2 always toasts remark, whatever resultCode holds.
            ToastUtils.showToast(activity, activity.remark);
        }
    }
}
