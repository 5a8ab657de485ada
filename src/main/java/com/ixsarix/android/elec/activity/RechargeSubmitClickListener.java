/*
 * Shows the submitting progress dialog, stored on the activity so later code can dismiss it, and
 * then calls submitRecharge. Unlike the Gf submit button, nothing is checked first.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.ixsarix.android.elec.R;

class RechargeSubmitClickListener implements View.OnClickListener {

    final RechargeActivity activity;

    RechargeSubmitClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.progressDialog = ProgressDialog.show(
                activity,
                "",
                activity.getResources().getString(R.string.doing_submit),
                true);
        activity.submitRecharge();
    }
}
