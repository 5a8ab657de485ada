/*
 * Back button for the process-result screen. A click is handled exactly like the system back key,
 * through onBackPressed.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class ProcessResultBackClickListener implements View.OnClickListener {

    final ProcessResultActivity activity;

    ProcessResultBackClickListener(ProcessResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
