/*
 * Passes any click on its view to the tower list view activity's onBackPressed, matching what the
 * system back key does.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class TowerListViewBackClickListener implements View.OnClickListener {
    final TowerListViewActivity activity;

    TowerListViewBackClickListener(final TowerListViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
