/*
 * Click handler that starts a new HantOutStartThread on each press; that thread posts a move-back
 * message to the load handler.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class HantOutStartClickListener implements View.OnClickListener {
    final HantOutActivity activity;

    HantOutStartClickListener(HantOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        (new HantOutStartThread(this)).start();
    }
}
