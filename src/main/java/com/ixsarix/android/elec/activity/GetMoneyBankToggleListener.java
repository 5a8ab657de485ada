/*
 * With no saved accounts (bankList null or empty), a tap starts UserAccountActivity so the user
 * can add one. Otherwise it marks the panel as shown and makes bankPanel and its mask visible (0
 * is View.VISIBLE).
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class GetMoneyBankToggleListener implements View.OnClickListener {

    final UserGetMoneyActivity activity;

    GetMoneyBankToggleListener(UserGetMoneyActivity userGetMoneyActivity) {
        this.activity = userGetMoneyActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.bankList == null || this.activity.bankList.size() <= 0) {
            Intent intent = new Intent(this.activity, UserAccountActivity.class);
            this.activity.startActivity(intent);
            return;
        }
        this.activity.isPanelShown = true;
        this.activity.bankPanel.setVisibility(0);
        this.activity.bankPanelMask.setVisibility(0);
    }
}
