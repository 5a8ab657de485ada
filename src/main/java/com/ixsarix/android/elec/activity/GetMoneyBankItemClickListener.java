/*
 * Records the bank account chosen in the panel list: the row id becomes selectedIndex, and that
 * Bank's id becomes selectedAccount, which the submit checks require to be non-empty.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ixsarix.android.elec.domain.Bank;

/**
 * 银行账户点击监听器
 *
 */
class GetMoneyBankItemClickListener implements AdapterView.OnItemClickListener {

    private final UserGetMoneyActivity activity;

    GetMoneyBankItemClickListener(final UserGetMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view,
                            final int position, final long id) {
        // The row id, not the position, indexes bankList, so the adapter's ids must equal list
        // indices.
        activity.selectedIndex = (int) id;
        activity.selectedAccount = ((Bank) activity.bankList.get(activity.selectedIndex))
                .getBankId();
    }
}
