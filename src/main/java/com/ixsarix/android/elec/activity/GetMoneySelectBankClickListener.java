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

    private final GetMoneyActivity activity;

    GetMoneySelectBankClickListener(final GetMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        List<Bank> checkBankList = new ArrayList<>();
        checkBankList.add(activity.bankList.get(activity.withdrawState));
        BankAdapter bankAdapter = new BankAdapter(checkBankList,
                activity, R.layout.row_bank_item, 2);
        activity.bankListView.setAdapter(bankAdapter);
        activity.accountPopup.setVisibility(View.GONE);
        activity.bankPopup.setVisibility(View.GONE);
        activity.balanceLayout.setVisibility(View.GONE);
        activity.accountLayout.setVisibility(View.VISIBLE);
    }
}
