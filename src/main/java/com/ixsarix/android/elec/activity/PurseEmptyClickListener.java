/*
 * Click listener for UserPurseActivity whose onClick does nothing, so a click on its view has no
 * effect.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class PurseEmptyClickListener implements View.OnClickListener {
    final UserPurseActivity activity;

    PurseEmptyClickListener(UserPurseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
