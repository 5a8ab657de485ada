/*
 * Selects the third option on the Gf screen, with resultState 7 and radioButton3. The non-Gf
 * screen pairs the same tag with state 9 instead.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class GfNoAreaClickListener implements View.OnClickListener {

    final ProcessResultGfActivity activity;

    GfNoAreaClickListener(ProcessResultGfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resultState = 7;
        activity.tag = "qxddnoarea";
        activity.clearRadioButtons();
        activity.radioButton3.setChecked(true);
    }
}
