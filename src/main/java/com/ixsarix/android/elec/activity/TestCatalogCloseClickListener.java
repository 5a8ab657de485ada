/*
 * Close listener that finishes the catalog dialog and plays the bottom slide animation;
 * overridePendingTransition follows finish so that the animation applies to the exit.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.R;

class TestCatalogCloseClickListener implements View.OnClickListener {

    final TestCatalogDialogActivity activity;

    TestCatalogCloseClickListener(TestCatalogDialogActivity activity) { this.activity = activity;}

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }
}
