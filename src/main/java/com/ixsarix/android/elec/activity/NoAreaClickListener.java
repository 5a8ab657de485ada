/*
 * Selects the fourth option on the process-result screen: sets resultState to 9, stores the tag
 * later sent as disposeType, and checks radioButton4 after resetRadioButtons.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class NoAreaClickListener implements View.OnClickListener {

    final ProcessResultActivity activity;

    NoAreaClickListener(ProcessResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resultState = 9;
        activity.tag = "qxddnoarea";
        activity.resetRadioButtons();
        activity.radioButton4.setChecked(true);
    }
}
