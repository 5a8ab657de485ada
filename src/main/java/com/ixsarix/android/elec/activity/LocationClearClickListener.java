/*
 * Clear-button handler for the location search: it empties the search text, hides the clear button
 * and the progress bar, and hides the soft keyboard for the search field.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.common.InputMethodUtils;

/**
 * 搜索文本框清空按钮的点击事件监听器
 */
class LocationClearClickListener implements View.OnClickListener {
    final LocationActivity activity;

    LocationClearClickListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchEdit.setText("");
        activity.clearButton.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.GONE);
        InputMethodUtils.hideSoftInput(activity.searchEdit, activity);
    }
}
