/*
 * Back button for the Gf result screen. A click is handled exactly like the system back key,
 * through onBackPressed.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class GfBackClickListener implements View.OnClickListener {

    final ProcessResultGfActivity activity;

    GfBackClickListener(ProcessResultGfActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
