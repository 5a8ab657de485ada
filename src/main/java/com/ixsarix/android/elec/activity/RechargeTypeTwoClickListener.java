/*
 * Selects recharge type 2 and swaps the two button backgrounds so that the second appears checked.
 * A click while type 2 is already selected changes nothing.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.R;

class RechargeTypeTwoClickListener implements View.OnClickListener {

    final RechargeActivity activity;

    RechargeTypeTwoClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.rechargeType != 2) {
            activity.rechargeType = 2;
            activity.typeOneButton.setBackgroundResource(R.drawable.radio_button);
            activity.typeTwoButton.setBackgroundResource(R.drawable.radio_button_checked);
        }
    }
}
