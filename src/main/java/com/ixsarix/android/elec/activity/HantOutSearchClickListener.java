/*
 * Search button handler. It reads the keyword, which may be empty, hides the clear button, drops
 * focus and the soft keyboard, then reloads the list for that keyword.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class HantOutSearchClickListener implements View.OnClickListener {
    final HantOutActivity activity;

    HantOutSearchClickListener(HantOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String keyword = this.activity.searchEdit.getText().toString();
        this.activity.clearButton.setVisibility(View.INVISIBLE);
        this.activity.searchEdit.clearFocus();
        this.activity.hideKeyboard(this.activity.searchEdit);
        this.activity.reloadWithKeyword(keyword);
    }
}
