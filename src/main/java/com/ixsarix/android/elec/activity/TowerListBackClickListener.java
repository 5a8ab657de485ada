/*
 * Sends any click on its view to the tower list activity's onBackPressed, the same path the system
 * back key takes.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class TowerListBackClickListener implements View.OnClickListener {
    final TowerListActivity activity;

    TowerListBackClickListener(final TowerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
