/*
 * Pull-to-refresh step for the chapter list. It empties chapters, resets pageIndex to 1, requests
 * the first page through the shared responseHandler and ends the refresh state. More loading is
 * enabled unless totalCount fits in one page; for example, a totalCount of 10 with a pageSize of
 * 10 disables it. A new adapter over chapters is then set on chapterList.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.InteractiveChapterAdapter;
import com.ixsarix.android.elec.api.ElecRemoteApi;

class InteractiveRefreshTask implements Runnable {
    final InteractiveActivity activity;

    InteractiveRefreshTask(InteractiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.chapters.clear();
        this.activity.pageIndex = 1;
        ElecRemoteApi.getCartoonList(this.activity.loginInfo, this.activity.type, this.activity.certCode, this.activity.pageIndex, this.activity.pageSize, this.activity.responseHandler);
        this.activity.listView.refreshComplete();
        this.activity.listView.setMore(true);
        if(this.activity.totalCount <= this.activity.pageSize) {
            this.activity.listView.setMore(false);
        }

        this.activity.chapterAdapter = new InteractiveChapterAdapter(this.activity.chapters, this.activity, R.layout.listitem_chapter);
        this.activity.chapterList.setAdapter(this.activity.chapterAdapter);
    }
}
