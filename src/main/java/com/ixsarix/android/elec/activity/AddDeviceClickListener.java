/*
 * Starts adding a device from the edit screen: a click shows a blocking progress dialog, then
 * AddDeviceThread does the submit off the UI thread.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.ixsarix.android.elec.R;

class AddDeviceClickListener implements View.OnClickListener {
    final CompanyManagerEditActivity activity;

    AddDeviceClickListener(CompanyManagerEditActivity companyManagerEditActivity) {
        this.activity=companyManagerEditActivity;
    }

    @Override
    public void onClick(View v) {
        // The dialog stays up until CompanyManagerEditHandler dismisses it when the thread's
        // message arrives.
        this.activity.progressDialog = ProgressDialog.show(this.activity, "", this.activity.getResources().getString(R.string.dialog_loading), true);
        new AddDeviceThread(this).start();
    }
}
