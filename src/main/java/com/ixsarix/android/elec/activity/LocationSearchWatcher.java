/*
 * Text watcher for the location search box. After each edit it reads the whole field: when the
 * field is empty it hides the clear button and the results panel; otherwise it shows the button
 * and starts a POI search with the text.
 */
package com.ixsarix.android.elec.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * 搜索文本框的文本监听器
 */
class LocationSearchWatcher implements TextWatcher {
    final LocationActivity activity;

    LocationSearchWatcher(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is read from searchEdit rather than from s, so this watcher only makes sense
        // attached to that field.
        String sql = activity.searchEdit.getText().toString();
        if (TextUtils.isEmpty(sql)) {
            activity.clearButton.setVisibility(View.GONE);
            activity.searchLayout.setVisibility(View.GONE);
        } else {
            activity.clearButton.setVisibility(View.VISIBLE);
            activity.searchPoi(sql);
        }
    }

}
