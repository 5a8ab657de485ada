/*
 * Rebuilds the defect list when the message has what=1, and ignores every other what value. It
 * builds a new BugInfoAdapter over bugInfoList with the activity's ids and type, sets it on the
 * list and recomputes the list height. It then updates sessionHelper from resultCode before
 * refreshing the load-more state and showing the pull-down list.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.BugInfoAdapter;
import com.ixsarix.android.elec.common.ListHeightUtil;

class QueXianMessageHandler extends Handler {

    final QueXianMessageActivity activity;

    QueXianMessageHandler(QueXianMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.adapter = new BugInfoAdapter(activity.bugInfoList,
                    activity,
                    R.layout.listview_item_defect_info,
                    activity.contentId,
                    activity.towerId,
                    activity.lineIds,
                    activity.lineNames,
                    activity.type);
            activity.listView.setAdapter(activity.adapter);
            ListHeightUtil.setListViewHeight(activity.listView);//重新设置listview高度
            // A success code with a null or empty list is rewritten to 2, so the check below
            // records state 2 instead of leaving the helper in its reset state.
            if (1 == activity.resultCode && (activity.bugInfoList == null || activity.bugInfoList.size() == 0)) {
                activity.resultCode = 2;
            }
            activity.sessionHelper.reset();
            // Only a non-null code other than 1 is written to sessionHelper. A success leaves it
            // just reset.
            if (activity.resultCode != null && activity.resultCode != 1) {
                activity.sessionHelper.setState(activity.resultCode);
            }
            activity.updateLoadMoreState();//更新加载更多信息
            activity.pullDownListView.setVisibility(View.VISIBLE);
        }

    }
}
