/*
 * Opens the add-account popup only when none is shown. It sets form mode 1, hides statusView, and
 * shows the popup mask and background; taps while the popup is open do nothing.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class UserAccountEditToggleListener implements View.OnClickListener {

    final UserAccountActivity activity;

    UserAccountEditToggleListener(UserAccountActivity userAccountActivity) {
        this.activity = userAccountActivity;
    }

    @Override
    public void onClick(View view) {
        if (!this.activity.isPopupShown) {
            this.activity.panelMode = 1;
            this.activity.statusView.hide();
            this.activity.isPopupShown = true;
            this.activity.popupMask.setVisibility(0);
            this.activity.popupBackground.setVisibility(0);
        }
    }
}
