/*
 * Makes the tapped account the single chosen one. It stores the account's index and bank id on the
 * activity, clears the choose flag on every bank, sets the flag on the tapped bank, and refreshes
 * the adapter.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ixsarix.android.elec.domain.Bank;

class GetMoneyBankItemClickListener2 implements AdapterView.OnItemClickListener {

    final UserGetMoneyActivity activity;

    GetMoneyBankItemClickListener2(UserGetMoneyActivity userGetMoneyActivity) {
        this.activity = userGetMoneyActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The row id j, not the position i, is used as the index into bankList; i is then reused
        // as the loop counter.
        this.activity.selectedIndex = (int) j;
        this.activity.selectedAccount = ((Bank) this.activity.bankList.get(this.activity.selectedIndex)).getBankId();
        for (i = 0; i < this.activity.bankList.size(); i++) {
            ((Bank) this.activity.bankList.get(i)).setChoose(false);
        }
        ((Bank) this.activity.bankList.get(this.activity.selectedIndex)).setChoose(true);
        this.activity.bankAdapter.notifyDataSetChanged();
    }
}
