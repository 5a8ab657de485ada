/*
 * Confirms the choice made in the panel. When an account has been picked (selectedIndex is not
 * -1), it shows only that bank in bankListView through a one-item BankAdapter in mode 2. It then
 * hides the panel, its mask and accountLayout, and reveals cardPanel.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.BankAdapter;

import java.util.ArrayList;
import java.util.List;

class GetMoneySelectedBankListener implements View.OnClickListener {

    final UserGetMoneyActivity activity;

    GetMoneySelectedBankListener(UserGetMoneyActivity userGetMoneyActivity) {
        this.activity = userGetMoneyActivity;
    }

    @Override
    public void onClick(View view) {
        List selectedBanks = new ArrayList();
        // While selectedIndex is still -1, the tap does nothing and the panel stays open.
        if (this.activity.selectedIndex != -1) {
            selectedBanks.add(this.activity.bankList.get(this.activity.selectedIndex));
            BankAdapter bankAdapter = new BankAdapter(selectedBanks, this.activity, R.layout.listitem_select_account, 2);
            this.activity.bankListView.setAdapter(bankAdapter);
            this.activity.bankPanelMask.setVisibility(8);
            this.activity.bankPanel.setVisibility(8);
            this.activity.accountLayout.setVisibility(8);
            this.activity.cardPanel.setVisibility(0);
        }
    }
}
