/*
 * Click handler on the edit screen that cancels the dialog the activity holds in currentDialog;
 * that field must be set before the click.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class CancelButtonListener implements View.OnClickListener {
    final CompanyManagerEditActivity activity;

    CancelButtonListener(CompanyManagerEditActivity companyManagerEditActivity) {
        this.activity=companyManagerEditActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.currentDialog.cancel();
    }
}
