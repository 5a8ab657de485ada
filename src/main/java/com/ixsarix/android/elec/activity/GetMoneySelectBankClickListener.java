/*
 * Confirms the account picked in the bank panel. With a valid selectedIndex it shows that single
 * Bank in bankListView through a BankAdapter in mode 2, hides the panel, the mask and the account
 * layout, and reveals the card panel.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.BankAdapter;
import com.ixsarix.android.elec.domain.Bank;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择提现银行
 *
 */
class GetMoneySelectBankClickListener implements View.OnClickListener {

    private final UserGetMoneyActivity activity;

    GetMoneySelectBankClickListener(final UserGetMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // A negative index means nothing has been picked yet, so the tap does nothing.
        if (activity.selectedIndex < 0) {
            return;
        }
        // A one-element list, so the confirmed area shows only the chosen account.
        List<Bank> checkBankList = new ArrayList<>();
        checkBankList.add(activity.bankList.get(activity.selectedIndex));
        BankAdapter bankAdapter = new BankAdapter(checkBankList,
                activity, R.layout.row_bank_item, 2);
        activity.bankListView.setAdapter(bankAdapter);
        activity.bankPanelMask.setVisibility(View.GONE);
        activity.bankPanel.setVisibility(View.GONE);
        activity.accountLayout.setVisibility(View.GONE);
        activity.cardPanel.setVisibility(View.VISIBLE);
    }
}
