/*
 * Selects the second option on the Gf screen: sets resultState to 4, checks radioButton2 after the
 * group is cleared, and stores the tag later sent as disposeType.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class GfUnprocessedClickListener implements View.OnClickListener {

    final ProcessResultGfActivity activity;

    GfUnprocessedClickListener(ProcessResultGfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resultState = 4;
        activity.clearRadioButtons();
        activity.radioButton2.setChecked(true);
        activity.tag = "qxddwfcl";
    }
}
