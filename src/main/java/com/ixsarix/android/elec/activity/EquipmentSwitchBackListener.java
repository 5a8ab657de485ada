/*
 * Click listener that forwards a back-button tap to onBackPressed on the owning switch activity.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class EquipmentSwitchBackListener implements View.OnClickListener {
    final EquipmentSwitchActivity activity;

    EquipmentSwitchBackListener(EquipmentSwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
