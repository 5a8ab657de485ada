/*
 * Back button handler that finishes the history activity directly, without going through
 * onBackPressed.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class LishijilvBackClickListener implements View.OnClickListener {
    final LishijilvActivity activity;

    LishijilvBackClickListener(LishijilvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
