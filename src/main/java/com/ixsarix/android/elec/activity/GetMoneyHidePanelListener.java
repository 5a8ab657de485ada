/*
 * Closes the account-choice panel by setting its mask and bankPanel to 8 (View.GONE), the reverse
 * of the listeners that show it.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class GetMoneyHidePanelListener implements View.OnClickListener {

    final UserGetMoneyActivity activity;

    GetMoneyHidePanelListener(UserGetMoneyActivity userGetMoneyActivity) {
        this.activity = userGetMoneyActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.bankPanelMask.setVisibility(8);
        this.activity.bankPanel.setVisibility(8);
    }
}
