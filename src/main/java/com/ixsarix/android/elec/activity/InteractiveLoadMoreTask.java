/*
 * Load-more step for the chapter list. It advances pageIndex, sends the next page request to the
 * shared responseHandler and ends the list's loading state. Further loading stays enabled only
 * while chapters holds fewer items than totalCount. A new adapter is then built over the chapters
 * list and set on chapterList.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.InteractiveChapterAdapter;
import com.ixsarix.android.elec.api.ElecRemoteApi;

class InteractiveLoadMoreTask implements Runnable {
    final InteractiveActivity activity;

    InteractiveLoadMoreTask(InteractiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ++this.activity.pageIndex;
        ElecRemoteApi.getCartoonList(this.activity.loginInfo, this.activity.type, this.activity.certCode, this.activity.pageIndex, this.activity.pageSize, this.activity.responseHandler);
        this.activity.listView.loadMoreComplete();
        if(this.activity.chapters.size() < this.activity.totalCount) {
            this.activity.listView.setMore(true);
        } else {
            this.activity.listView.setMore(false);
        }

        this.activity.chapterAdapter = new InteractiveChapterAdapter(this.activity.chapters, this.activity, R.layout.listitem_chapter);
        this.activity.chapterList.setAdapter(this.activity.chapterAdapter);
    }
}
