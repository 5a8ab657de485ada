/*
 * Finishes the TrainAndAuthenticationActivity it holds whenever its view is clicked, closing that
 * screen.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class TrainAuthFinishClickListener implements View.OnClickListener {
    final TrainAndAuthenticationActivity activity;

    TrainAuthFinishClickListener(final TrainAndAuthenticationActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
