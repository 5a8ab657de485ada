/*
 * Selects the third option on the process-result screen: sets resultState to 7, stores the tag
 * later sent as disposeType, and checks radioButton3 after resetRadioButtons.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class OtherStatusClickListener implements View.OnClickListener {

    final ProcessResultActivity activity;

    OtherStatusClickListener(ProcessResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resultState = 7;
        activity.tag = "Qxddother";
        activity.resetRadioButtons();
        activity.radioButton3.setChecked(true);
    }
}
