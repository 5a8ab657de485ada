/*
 * Opens SubstationRoomPollingActivity from the bind-leader screen, forwarding fromType,
 * stationType and inType with empty start and end date strings. It then finishes the current
 * screen so back does not return to it.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class OpenPollingClickListener implements View.OnClickListener {
    final ApplyBindLeaderActivity activity;

    OpenPollingClickListener(ApplyBindLeaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	Intent intent = new Intent(activity, SubstationRoomPollingActivity.class);
    	intent.putExtra("fromType", activity.fromType);
    	intent.putExtra("stationType", activity.stationType);
    	intent.putExtra("inType", activity.inType);
    	intent.putExtra("startDateStr", "");
    	intent.putExtra("endDateStr", "");
    	activity.startActivity(intent);
    	activity.finish();
    }
}
