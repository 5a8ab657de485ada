/*
 * Opens ProcessConditionActivity for a result from the process-result screen. It passes the
 * currently selected tag as disposeType, along with the user id, and uses request code 300 so the
 * reply can be recognised on return.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class ProcessConditionClickListener implements View.OnClickListener {

    final ProcessResultActivity activity;

    ProcessConditionClickListener(ProcessResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,
                ProcessConditionActivity.class);
        intent.putExtra("disposeType", activity.tag);
        intent.putExtra("userId", activity.userId);
        activity.startActivityForResult(intent,
                300);
    }
}
