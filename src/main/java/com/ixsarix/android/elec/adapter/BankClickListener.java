/*
 * Click handler that hands its Bank to the selectBank method of the activity held in the adapter's
 * context field. A context that is not an ElecAccountActivity is cast to UserAccountActivity, so
 * the adapter must be created from one of these two activities.
 */
package com.ixsarix.android.elec.adapter;

import android.view.View;

import com.ixsarix.android.elec.activity.ElecAccountActivity;
import com.ixsarix.android.elec.activity.UserAccountActivity;
import com.ixsarix.android.elec.domain.Bank;

/**
 * 按钮的监听
 */
class BankClickListener implements View.OnClickListener {

    final BankListAdapter owner;

    Bank bank;

    public BankClickListener(BankListAdapter owner, Bank bank) {
        this.owner = owner;
        this.bank = bank;
    }

    @Override
    public void onClick(View v) {
        if (owner.context instanceof ElecAccountActivity) {
            ((ElecAccountActivity) owner.context).selectBank(bank);
        } else {
            ((UserAccountActivity) owner.context).selectBank(bank);
        }
    }
}
