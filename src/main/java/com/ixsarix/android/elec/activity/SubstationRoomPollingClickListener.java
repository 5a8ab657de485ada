/*
 * Click listener that passes every click to the polling activity's GPS check and keeps no state of
 * its own.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class SubstationRoomPollingClickListener implements View.OnClickListener {

    final SubstationRoomPollingActivity activity;

    SubstationRoomPollingClickListener(SubstationRoomPollingActivity activity) { this.activity = activity;}

    @Override
    public void onClick(View v) {
        activity.checkGps();
    }
}
