/*
 * Click listener that makes its view act as the back key of UserPurseActivity through
 * onBackPressed.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class PurseBackClickListener implements View.OnClickListener {
    final UserPurseActivity activity;

    PurseBackClickListener(UserPurseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
