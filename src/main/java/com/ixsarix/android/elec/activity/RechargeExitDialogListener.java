/*
 * Dialog button listener that finishes the recharge activity. The dialog and which arguments are
 * ignored, so the result is the same whichever button it is attached to.
 */
package com.ixsarix.android.elec.activity;

import android.content.DialogInterface;

class RechargeExitDialogListener implements DialogInterface.OnClickListener {

    final RechargeActivity activity;

    RechargeExitDialogListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
