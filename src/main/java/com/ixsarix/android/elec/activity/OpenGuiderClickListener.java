/*
 * Click handler on the edit screen that opens BuildGuiderActivity.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class OpenGuiderClickListener implements View.OnClickListener {
    final CompanyManagerEditActivity activity;

    OpenGuiderClickListener(CompanyManagerEditActivity companyManagerEditActivity) {
        this.activity=companyManagerEditActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, BuildGuiderActivity.class));
        // Applies the given enter and exit animation resource ids to this transition; Android only
        // honours this when it is called right after startActivity.
        this.activity.overridePendingTransition(17432576, 17432577);
    }
}
