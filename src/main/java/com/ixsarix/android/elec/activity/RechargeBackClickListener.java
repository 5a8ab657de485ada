/*
 * Back button for the recharge screen. A click is handled exactly like the system back key,
 * through onBackPressed.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class RechargeBackClickListener implements View.OnClickListener {

    final RechargeActivity activity;

    RechargeBackClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
