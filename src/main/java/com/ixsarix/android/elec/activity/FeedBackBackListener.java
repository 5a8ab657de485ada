/*
 * Click listener that forwards a back-button tap to the feedback activity's onBackPressed.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class FeedBackBackListener implements View.OnClickListener {
    final FeedBackActivity activity;

    FeedBackBackListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
