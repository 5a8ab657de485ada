/*
 * Back button listener that runs the activity's back handling, then finishes it explicitly without
 * returning result data.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class TaskTimeBackClickListener implements android.view.View.OnClickListener {

    final TaskTimeActivity activity;

    TaskTimeBackClickListener(TaskTimeActivity activity) { this.activity = activity;}

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
        activity.finish();
    }
}
