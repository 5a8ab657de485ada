package com.ixsarix.android.elec.activity;

import android.view.View;

/**
 * 返回
 *
 */
class GetMoneyBackClickListener implements View.OnClickListener {

    private final GetMoneyActivity activity;

    GetMoneyBackClickListener(final GetMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.onBackPressed();
    }
}
