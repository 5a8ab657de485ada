/*
 * Click handler that starts a new HantOutStopThread on each press; that thread posts a
 * move-forward message to the load handler.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class HantOutStopClickListener implements View.OnClickListener {
    final HantOutActivity activity;

    HantOutStopClickListener(HantOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        (new HantOutStopThread(this)).start();
    }
}
