/*
 * Click listener that hands a tap to UserAccountActivity's onBackPressed, so the button acts like
 * the system back key.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

/**
 * 返回事件
 */
class UserAccountBackListener implements View.OnClickListener {

    final UserAccountActivity activity;

    UserAccountBackListener(UserAccountActivity parentObject) {
        this.activity = parentObject;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
