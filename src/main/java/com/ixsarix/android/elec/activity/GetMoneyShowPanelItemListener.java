/*
 * A tap on any row of this list reopens the account-choice panel. The row itself is ignored;
 * isPanelShown is set, and bankPanel and its mask become visible (0).
 */
package com.ixsarix.android.elec.activity;

import android.view.View;
import android.widget.AdapterView;

class GetMoneyShowPanelItemListener implements AdapterView.OnItemClickListener {

    final UserGetMoneyActivity activity;

    GetMoneyShowPanelItemListener(UserGetMoneyActivity userGetMoneyActivity) {
        this.activity = userGetMoneyActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.activity.isPanelShown = true;
        this.activity.bankPanel.setVisibility(0);
        this.activity.bankPanelMask.setVisibility(0);
    }
}
