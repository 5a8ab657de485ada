package com.ixsarix.android.elec.activity;

import android.view.View;

class RechargeTypeTwoClickListener implements View.OnClickListener {

    final RechargeActivity activity;

    RechargeTypeTwoClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.rechargeType != 2) {
            activity.rechargeType = 2;
            activity.typeOneButton.setBackgroundResource(2130838007);
            activity.typeTwoButton.setBackgroundResource(2130838008);
        }
    }
}
