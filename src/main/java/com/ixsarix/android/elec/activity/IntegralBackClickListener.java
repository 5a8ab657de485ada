/*
 * Back button handler that delegates to onBackPressed, so any override of it in the activity
 * applies.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class IntegralBackClickListener implements View.OnClickListener {
    final IntegralActivity activity;

    IntegralBackClickListener(IntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
