/*
 * Handles the tap on the withdrawal account field. If bank accounts are loaded it opens the bank
 * panel and its mask and marks the panel as shown; otherwise it opens ElecAccountActivity so an
 * account can be added.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

/**
 * 选择提现账号
 *
 */
class GetMoneyAccountClickListener implements View.OnClickListener {

    private final UserGetMoneyActivity activity;

    GetMoneyAccountClickListener(final UserGetMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // A null list (not yet loaded) and an empty list are treated the same way.
        if (activity.bankList != null && activity.bankList.size() > 0) {
            activity.isPanelShown = true;
            activity.bankPanel.setVisibility(View.VISIBLE);
            activity.bankPanelMask.setVisibility(View.VISIBLE);
        } else {
            Intent intent = new Intent(activity, ElecAccountActivity.class);
            activity.startActivity(intent);
        }
    }
}
