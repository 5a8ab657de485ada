/*
 * Click handler for the search box's clear button; it empties the search text field and does
 * nothing else.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class HantOutClearClickListener implements View.OnClickListener {
    final HantOutActivity activity;

    HantOutClearClickListener(HantOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.searchEdit.setText("");
    }
}
