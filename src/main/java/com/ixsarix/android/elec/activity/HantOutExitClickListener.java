/*
 * Exit button handler that stops the service started with timerIntent, then leaves through the
 * activity's normal back navigation.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class HantOutExitClickListener implements View.OnClickListener {
    final HantOutActivity activity;

    HantOutExitClickListener(HantOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.stopService(this.activity.timerIntent);
        this.activity.onBackPressed();
    }
}
