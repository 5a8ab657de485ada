/*
 * Container click handler for ModelAdapter2 rows: a type 4 model opens the edit activity's value
 * dialog, and any other type opens its sub dialog with the model's parent id. setModel must be
 * called before the first click.
 */
package com.ixsarix.android.elec.adapter;

import android.view.View;

import com.ixsarix.android.elec.domain.Model;

/**
 * 容器的监听
 */
class ModelClickListener implements View.OnClickListener {

    private Model model;
    final ModelAdapter2 owner;

    ModelClickListener(ModelAdapter2 owner) {
        this.owner = owner;
    }

    /**
     * 设置持有的Model类
     */
    public void setModel(Model model) {
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        if (Integer.parseInt(model.getModelType()) == 4) {
            owner.activity.showSubValueDialog(model);
        } else {
            owner.activity.showSubDialog(model.getParentId(), model);
        }
    }

}
