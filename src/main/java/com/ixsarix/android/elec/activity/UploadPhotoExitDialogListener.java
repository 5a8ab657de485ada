/*
 * Click listener that closes the dialog passed in at construction, then finishes the upload page.
 * Dismissing first keeps the dialog from outliving the window it belongs to.
 */
package com.ixsarix.android.elec.activity;

import android.app.Dialog;
import android.view.View;

/**
 * 关闭提示弹框并退出页面
 */
class UploadPhotoExitDialogListener implements View.OnClickListener {

    final UploadPhotoGyxxActivity activity;
    final Dialog dialog;

    UploadPhotoExitDialogListener(UploadPhotoGyxxActivity parentObject, Dialog dialog) {
        this.activity = parentObject;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
