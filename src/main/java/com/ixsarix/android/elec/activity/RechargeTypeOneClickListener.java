package com.ixsarix.android.elec.activity;

import android.view.View;

class RechargeTypeOneClickListener implements View.OnClickListener {

    final RechargeActivity activity;

    RechargeTypeOneClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.rechargeType != 1) {
            activity.rechargeType = 1;
            activity.typeOneButton.setBackgroundResource(2130838008);
            activity.typeTwoButton.setBackgroundResource(2130838007);
        }
    }
}
