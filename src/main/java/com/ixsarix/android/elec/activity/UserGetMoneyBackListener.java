/*
 * Passes the click to onBackPressed, so this view behaves like the system back key on the
 * withdrawal screen.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class UserGetMoneyBackListener implements View.OnClickListener {

    final UserGetMoneyActivity activity;

    UserGetMoneyBackListener(UserGetMoneyActivity userGetMoneyActivity) {
        this.activity = userGetMoneyActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
