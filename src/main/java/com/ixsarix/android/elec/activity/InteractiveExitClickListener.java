/*
 * Exit button handler that stops the service started with timerIntent, then leaves through the
 * activity's normal back navigation.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class InteractiveExitClickListener implements View.OnClickListener {
    final InteractiveActivity activity;

    InteractiveExitClickListener(InteractiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.stopService(this.activity.timerIntent);
        this.activity.onBackPressed();
    }
}
