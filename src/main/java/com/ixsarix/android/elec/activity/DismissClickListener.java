/*
 * Click handler on the company list screen that cancels the activity's dialog, the same dialog
 * CompanyListHandler cancels after a successful add.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final CompanyManagerListAcitvity activity;

    DismissClickListener(CompanyManagerListAcitvity companyManagerListAcitvity) {
        this.activity=companyManagerListAcitvity;
    }

    @Override
    public void onClick(View v) {
        this.activity.dialog.cancel();
    }
}
