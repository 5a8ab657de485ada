/*
 * Selects the first result option: sets resultState to 5, leaves radioButton1 as the only checked
 * option after the reset, and stores the tag later sent as disposeType.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class CompletedClickListener implements View.OnClickListener {

    final ProcessResultActivity activity;

    CompletedClickListener(ProcessResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resultState = 5;
        activity.resetRadioButtons();
        activity.radioButton1.setChecked(true);
        activity.tag = "qxddclwc";
    }
}
