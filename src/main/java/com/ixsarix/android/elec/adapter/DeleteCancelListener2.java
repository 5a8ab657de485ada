/*
 * Negative-button handler for the delete confirmation built by ModelDeleteListener; it only
 * dismisses the dialog and leaves the model untouched.
 */
package com.ixsarix.android.elec.adapter;

import android.content.DialogInterface;

/**
 * 删除取消
 */
class DeleteCancelListener2 implements DialogInterface.OnClickListener {

    final ModelDeleteListener owner;

    DeleteCancelListener2(ModelDeleteListener owner) {
        this.owner = owner;
    }

    /**
     * 删除取消，关闭对话框
     */
    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        arg0.dismiss();
    }
}
