/*
 * Selects the fourth option on the Gf screen: sets resultState to 9, stores the tag later sent as
 * disposeType, and checks radioButton4 after the group is cleared.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class GfOtherStatusClickListener implements View.OnClickListener {

    final ProcessResultGfActivity activity;

    GfOtherStatusClickListener(ProcessResultGfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resultState = 9;
        activity.tag = "Qxddother";
        activity.clearRadioButtons();
        activity.radioButton4.setChecked(true);
    }
}
