/*
 * Gf counterpart of the completed option: sets resultState to 5, clears the radio group, checks
 * radioButton1, and stores the tag later sent as disposeType.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class GfCompletedClickListener implements View.OnClickListener {

    final ProcessResultGfActivity activity;

    GfCompletedClickListener(ProcessResultGfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resultState = 5;
        activity.clearRadioButtons();
        activity.radioButton1.setChecked(true);
        activity.tag = "qxddclwc";
    }
}
