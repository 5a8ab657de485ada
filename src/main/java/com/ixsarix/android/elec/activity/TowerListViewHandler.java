/*
 * Binds a TowerAdapter using the view-only item layout when a message arrives. A successful load
 * with no towers becomes code 2, and an error view is shown for any code but 1. Paging is then
 * refreshed and the pull list shown.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.TowerAdapter;

class TowerListViewHandler extends Handler {
    final TowerListViewActivity activity;

    TowerListViewHandler(TowerListViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.towerListAdapter = new TowerAdapter(activity.towers,
                activity, R.layout.activity_bug_search_result_view_item);

        activity.listView.setAdapter(activity.towerListAdapter);

        // Checked after the adapter is set, so code 2 is then passed to showError below like any
        // failure.
        if (1 == activity.resultCode && (activity.towers == null || activity.towers.size() == 0)) {
            activity.resultCode = 2;
        }
        activity.loadingHelper.hide();
        // resultCode is an Integer; when it is null, no error view is shown.
        if (activity.resultCode != null && activity.resultCode != 1) {
            activity.loadingHelper.showError(activity.resultCode);
        }

        activity.updatePaging();

        activity.pullDownList.setVisibility(View.VISIBLE);
    }
}
