/*
 * Switches the popup to bank-choice mode. Setting panelMode to 2 makes the save and panel-toggle
 * listeners return to the form instead of saving or closing the popup.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class UserAccountBankSwitchListener implements View.OnClickListener {

    final UserAccountActivity activity;

    UserAccountBankSwitchListener(UserAccountActivity userAccountActivity) {
        this.activity = userAccountActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.panelMode = 2;
        this.activity.accountFormPanel.setVisibility(8);
        this.activity.bankChoosePanel.setVisibility(0);
    }
}
