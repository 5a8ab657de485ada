/*
 * Click handler on the edit screen that cancels the activity's currentDialog, which must already
 * hold a dialog when the click arrives.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class CancelDialogListener implements View.OnClickListener {
    final CompanyManagerEditActivity activity;

    CancelDialogListener(CompanyManagerEditActivity companyManagerEditActivity) {
        this.activity=companyManagerEditActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.currentDialog.cancel();
    }
}
