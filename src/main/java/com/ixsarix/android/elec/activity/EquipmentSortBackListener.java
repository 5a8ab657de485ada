/*
 * Click listener that routes a back-button tap to the sort activity's normal back handling, so it
 * behaves like the system back key.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class EquipmentSortBackListener implements View.OnClickListener {
    final EquipmentSortActivity activity;

    EquipmentSortBackListener(EquipmentSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
