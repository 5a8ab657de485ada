/*
 * Closes the bank selection panel and its mask; unlike the listeners that open it, this leaves
 * isPanelShown unchanged.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

/**
 * 隐藏面板
 *
 */
class GetMoneyHidePanelClickListener implements View.OnClickListener {

    private final UserGetMoneyActivity activity;

    GetMoneyHidePanelClickListener(final UserGetMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.bankPanelMask.setVisibility(View.GONE);
        activity.bankPanel.setVisibility(View.GONE);
    }
}
