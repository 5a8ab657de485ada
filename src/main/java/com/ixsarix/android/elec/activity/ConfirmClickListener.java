/*
 * Click handler on the edit screen that opens the activity's type dialog through showTypeDialog;
 * it does no validation or network work itself.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final CompanyManagerEditActivity activity;

    ConfirmClickListener(CompanyManagerEditActivity companyManagerEditActivity) {
        this.activity=companyManagerEditActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showTypeDialog();
    }
}
