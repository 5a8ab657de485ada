/*
 * Back button on the withdrawal screen; it delegates to onBackPressed so it acts exactly like the
 * system back key.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

/**
 * 返回
 *
 */
class GetMoneyBackClickListener implements View.OnClickListener {

    private final UserGetMoneyActivity activity;

    GetMoneyBackClickListener(final UserGetMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.onBackPressed();
    }
}
