/*
 * Positive-button handler for the delete confirmation: passes the model id, type and row position
 * held by ModelDeleteListener, plus the adapter's parentId, to the edit activity's startSubmit.
 */
package com.ixsarix.android.elec.adapter;

import android.content.DialogInterface;

/**
 * 删除确认
 */
class DeleteConfirmListener2 implements DialogInterface.OnClickListener {

    final ModelDeleteListener owner;

    DeleteConfirmListener2(ModelDeleteListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        //删除确认，调用接口删除数据
        owner.owner.activity.startSubmit(owner.modelId, owner.modelType, owner.position, owner.owner.parentId);
    }
}
