/*
 * Focus listener on the search field that refreshes the clear button whenever the field gains
 * focus; losing focus is ignored.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class HantOutFocusChangeListener implements View.OnFocusChangeListener {
    final HantOutActivity activity;

    HantOutFocusChangeListener(HantOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus) {
            this.activity.updateClearButton();
        }

    }
}
