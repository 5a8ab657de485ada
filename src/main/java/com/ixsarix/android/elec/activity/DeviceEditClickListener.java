/*
 * Validates the edit-device dialog and, if the name and rate fields are filled, starts
 * DeviceEditThread behind a progress dialog. The line number field is sent but not checked, and
 * model identifies the device being changed.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.Model;

class DeviceEditClickListener implements View.OnClickListener {
    final CompanyManagerEditActivity activity;
    final Model model;
    final EditText lineInput;
    final EditText nameInput;
    final EditText rateInput;

    /**
     * Argument order is name input, rate input, model, then line input.
     */
    DeviceEditClickListener(CompanyManagerEditActivity companyManagerEditActivity, EditText editText, EditText editText2, Model model, EditText editText3) {
        this.activity=companyManagerEditActivity;
        this.nameInput=editText;
        this.rateInput=editText2;
        this.model=model;
        this.lineInput=editText3;
    }

    @Override
    public void onClick(View v) {
        // An empty name is reported before an empty rate, so each click shows at most one toast.
        if (StringUtils.isEmpty(this.nameInput.getText().toString())) {
            Toast.makeText(this.activity, "请输入进线名称！", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(this.rateInput.getText().toString())) {
            Toast.makeText(this.activity, "请输入倍率！", Toast.LENGTH_SHORT).show();
        } else {
            this.activity.progressDialog = ProgressDialog.show(this.activity, "", this.activity.getResources().getString(R.string.dialog_loading), true);
            new DeviceEditThread(this).start();
        }
    }
}
