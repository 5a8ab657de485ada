/*
 * Delete-button handler that holds the row's model id, type and position, set through its setters
 * before it is attached. A click shows a confirmation dialog. Its positive button runs
 * DeleteConfirmListener2, which submits the deletion through the owning adapter's activity, and
 * its negative button runs DeleteCancelListener2, which only closes the dialog.
 */
package com.ixsarix.android.elec.adapter;

import android.app.AlertDialog;
import android.view.View;

/**
 * 删除按钮的事件类
 */
class ModelDeleteListener implements View.OnClickListener {

    String modelId;
    int modelType;
    int position;
    final ModelAdapter2 owner;

    ModelDeleteListener(ModelAdapter2 owner) {
        this.owner = owner;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View arg0) {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
        builder.setPositiveButton("忍痛删除", new DeleteConfirmListener2(this));
        builder.setNegativeButton("我再想想", new DeleteCancelListener2(this));
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setMessage("请谨慎操作，删除设备会同时删除设备下的所有历史巡检数据！");
        builder.show();
    }
}
