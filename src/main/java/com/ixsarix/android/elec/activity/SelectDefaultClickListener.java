/*
 * Click handler that resets the activity's stage to 1 and closes currentDialog, the same reset the
 * edit handler applies after a successful device save.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class SelectDefaultClickListener implements View.OnClickListener {
    final CompanyManagerEditActivity activity;

    SelectDefaultClickListener(CompanyManagerEditActivity companyManagerEditActivity) {
        this.activity=companyManagerEditActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.stage = 1;
        this.activity.currentDialog.cancel();
    }
}
