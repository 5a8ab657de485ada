/*
 * Click handler on the company list screen that opens the activity's edit dialog via
 * showEditDialog; it does not reload the list.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final CompanyManagerListAcitvity activity;

    RefreshClickListener(CompanyManagerListAcitvity companyManagerListAcitvity) {
        this.activity=companyManagerListAcitvity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showEditDialog();
    }
}
