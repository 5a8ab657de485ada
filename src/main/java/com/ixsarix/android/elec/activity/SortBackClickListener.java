/*
 * Click handler on the sort screen that acts like the back key by calling the activity's
 * onBackPressed.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class SortBackClickListener implements View.OnClickListener {
    final CompanyManagerSortActivity activity;

    SortBackClickListener(CompanyManagerSortActivity companyManagerSortActivity) {
        this.activity=companyManagerSortActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
