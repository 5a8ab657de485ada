/*
 * Validates the device dialog whose fields live on the activity (subNameEdit, subValueEdit,
 * subRateEdit) and starts DeviceSaveThread. model is null when adding and set when editing;
 * parentId is only used for a new device of type 3.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.Model;

class DeviceSaveClickListener implements View.OnClickListener {
    final CompanyManagerEditActivity activity;
    final Model model;
    final String parentId;

    DeviceSaveClickListener(CompanyManagerEditActivity companyManagerEditActivity, Model model, String str) {
        this.activity=companyManagerEditActivity;
        this.model=model;
        this.parentId=str;
    }

    @Override
    public void onClick(View v) {
        // A name is required for every modelType.
        if (StringUtils.isEmpty(this.activity.subNameEdit.getText().toString())) {
            Toast.makeText(this.activity, "请输入名称！", Toast.LENGTH_SHORT).show();
        } else {
            // Transformers also need a voltage level and a rate
            if (this.activity.modelType == 3) {
                if (StringUtils.isEmpty(this.activity.subValueEdit.getText().toString())) {
                    Toast.makeText(this.activity, "请输入电压等级！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(this.activity.subRateEdit.getText().toString())) {
                    Toast.makeText(this.activity, "请输入倍率！", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Capacity is not checked here, so it may be sent empty.
            this.activity.progressDialog = ProgressDialog.show(this.activity, "", this.activity.getResources().getString(R.string.dialog_loading), true);
            new DeviceSaveThread(this).start();
        }
    }
}
