/*
 * Closes the given dialog and leaves the feedback activity open; the activity reference is held
 * but not used on click.
 */
package com.ixsarix.android.elec.activity;

import android.app.Dialog;
import android.view.View;

class FeedBackDismissListener implements View.OnClickListener {
    final FeedBackActivity activity;
    final Dialog dialog;

    FeedBackDismissListener(FeedBackActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
