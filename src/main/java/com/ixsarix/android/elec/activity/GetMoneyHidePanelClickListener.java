package com.ixsarix.android.elec.activity;

import android.view.View;

/**
 * 隐藏面板
 *
 */
class GetMoneyHidePanelClickListener implements View.OnClickListener {

    private final GetMoneyActivity activity;

    GetMoneyHidePanelClickListener(final GetMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.accountPopup.setVisibility(View.GONE);
        activity.bankPopup.setVisibility(View.GONE);
    }
}
