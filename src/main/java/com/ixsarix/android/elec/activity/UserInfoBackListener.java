/*
 * Passes the click to onBackPressed, so this view behaves like the system back key on the profile
 * screen.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class UserInfoBackListener implements View.OnClickListener {

    final UserInfoActivity activity;

    UserInfoBackListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
