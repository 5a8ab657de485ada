/*
 * Click handler on the company list screen that acts like the system back key by calling the
 * activity's onBackPressed.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final CompanyManagerListAcitvity activity;

    BackClickListener(CompanyManagerListAcitvity companyManagerListAcitvity) {
        this.activity=companyManagerListAcitvity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
