/*
 * Closes the given dialog and then finishes the feedback activity, so confirming leaves the screen
 * without calling any submit step.
 */
package com.ixsarix.android.elec.activity;

import android.app.Dialog;
import android.view.View;

class FeedBackDismissExitListener implements View.OnClickListener {
    final FeedBackActivity activity;
    final Dialog dialog;

    FeedBackDismissExitListener(FeedBackActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.activity.finish();
    }
}
