/*
 * Click handler that requires the phone field to hold exactly 11 characters, then shows a progress
 * dialog and starts PhoneValidateThread; a wrong length only shows a toast.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.ixsarix.android.elec.R;

class PhoneValidateClickListener implements View.OnClickListener {
    final CompanyManagerEditActivity activity;

    PhoneValidateClickListener(CompanyManagerEditActivity companyManagerEditActivity) {
        this.activity=companyManagerEditActivity;
    }

    @Override
    public void onClick(View v) {
        // Only the length is checked, so any 11 characters pass.
        if (11 != this.activity.phoneEdit.getText().toString().length()) {
            Toast.makeText(this.activity, R.string.register_phone_error, Toast.LENGTH_SHORT).show();
            return;
        }
        this.activity.progressDialog = ProgressDialog.show(this.activity, "", this.activity.getResources().getString(R.string.dialog_loading), true);
        new PhoneValidateThread(this).start();
    }
}
