/*
 * Selects the second option on the process-result screen: sets resultState to 4, checks
 * radioButton2 after the reset, and stores the tag later sent as disposeType.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class UnprocessedClickListener implements View.OnClickListener {

    final ProcessResultActivity activity;

    UnprocessedClickListener(ProcessResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resultState = 4;
        activity.resetRadioButtons();
        activity.radioButton2.setChecked(true);
        activity.tag = "qxddwfcl";
    }
}
