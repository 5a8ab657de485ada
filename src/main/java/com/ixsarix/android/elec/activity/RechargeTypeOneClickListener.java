/*
 * Selects recharge type 1 and swaps the two button backgrounds so that the first appears checked.
 * A click while type 1 is already selected changes nothing.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.R;

class RechargeTypeOneClickListener implements View.OnClickListener {

    final RechargeActivity activity;

    RechargeTypeOneClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.rechargeType != 1) {
            activity.rechargeType = 1;
            activity.typeOneButton.setBackgroundResource(R.drawable.radio_button_checked);
            activity.typeTwoButton.setBackgroundResource(R.drawable.radio_button);
        }
    }
}
