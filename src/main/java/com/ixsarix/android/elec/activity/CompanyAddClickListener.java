/*
 * Validates the add-company form on the list screen and, if it passes, starts CompanyAddThread
 * behind a progress dialog. Checks run in the order name, phone, phone length, address; the first
 * failure shows a toast and stops the click.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.StringUtils;

class CompanyAddClickListener implements View.OnClickListener {
    final CompanyManagerListAcitvity activity;
    final EditText nameInput;
    final EditText phoneInput;
    final EditText addressInput;

    CompanyAddClickListener(CompanyManagerListAcitvity companyManagerListAcitvity, EditText editText, EditText editText2, EditText editText3) {
        this.activity=companyManagerListAcitvity;
        this.nameInput=editText;
        this.phoneInput=editText2;
        this.addressInput=editText3;
    }

    @Override
    public void onClick(View v) {
        if (StringUtils.isEmpty(this.nameInput.getText().toString())) {
            Toast.makeText(this.activity, "请输入企业名称！", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(this.phoneInput.getText().toString())) {
            Toast.makeText(this.activity, "请输入电话！", Toast.LENGTH_SHORT).show();
        } else if (11 != this.phoneInput.getText().toString().length()) {
            Toast.makeText(this.activity, R.string.register_phone_error, Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(this.addressInput.getText().toString())) {
            Toast.makeText(this.activity, "请输入地址！", Toast.LENGTH_SHORT).show();
        } else {
            // The progress dialog is closed by CompanyListHandler, which dismisses it for every
            // message type it receives.
            this.activity.progressDialog = ProgressDialog.show(this.activity, "", this.activity.getResources().getString(R.string.dialog_loading), true);
            new CompanyAddThread(this).start();
        }
    }
}
