/*
 * Passes the click to onBackPressed, so this view behaves like the system back key on the guide
 * centre screen.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class UserGuideBackListener implements View.OnClickListener {

    final UserGuideCenterActivity activity;

    UserGuideBackListener(UserGuideCenterActivity userGuideCenterActivity) {
        this.activity = userGuideCenterActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
