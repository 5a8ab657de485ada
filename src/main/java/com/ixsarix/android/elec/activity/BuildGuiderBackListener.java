/*
 * Click listener that hands a tap to the owning BuildGuiderActivity's onBackPressed, so the button
 * acts like the system back key.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

/**
 * 返回事件
 */
class BuildGuiderBackListener implements View.OnClickListener {

    final BuildGuiderActivity activity;

    BuildGuiderBackListener(BuildGuiderActivity parentObject) {
        activity = parentObject;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
