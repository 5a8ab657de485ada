/*
 * Works as a back action inside the add-account popup. In form mode 1 it closes the popup and
 * clears isPopupShown. In bank-choice mode it returns to the form and leaves the popup open.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class UserAccountPanelToggleListener implements View.OnClickListener {

    final UserAccountActivity activity;

    UserAccountPanelToggleListener(UserAccountActivity userAccountActivity) {
        this.activity = userAccountActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.panelMode == 1) {
            this.activity.isPopupShown = false;
            this.activity.popupBackground.setVisibility(8);
            this.activity.popupMask.setVisibility(8);
            return;
        }
        this.activity.panelMode = 1;
        this.activity.bankChoosePanel.setVisibility(8);
        this.activity.accountFormPanel.setVisibility(0);
    }
}
