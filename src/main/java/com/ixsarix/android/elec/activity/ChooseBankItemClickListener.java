/*
 * Closes the bank picker when a row is tapped. The tapped bank's name is shown in a toast and
 * returned to the caller as the Intent extra "name", with result code 305.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixsarix.android.elec.common.ToastUtils;
import com.ixsarix.android.elec.domain.Bank;

class ChooseBankItemClickListener implements AdapterView.OnItemClickListener {

    final ChooseBankActivity activity;

    ChooseBankItemClickListener(ChooseBankActivity chooseBankActivity) {
        this.activity = chooseBankActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Position 0 is ignored, so a tap there leaves the picker open. Other positions index
        // allBanks directly, so tapping row 3 returns allBanks.get(3).
        if (i >= 1) {
            ToastUtils.show(this.activity, ((Bank) this.activity.allBanks.get(i)).getBankName());
            Intent intent = new Intent(this.activity, UserGetMoneyActivity.class);
            intent.putExtra("name", ((Bank) this.activity.allBanks.get(i)).getBankName());
            this.activity.setResult(305, intent);
            this.activity.finish();
        }
    }
}
