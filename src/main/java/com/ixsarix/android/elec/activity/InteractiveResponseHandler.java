/*
 * Handles the chapter list reply. The raw text goes into searchKey, then loadChapters builds the
 * list behind a new adapter. A non-empty list is shown and the loading dialog hidden. Otherwise
 * the empty stub appears and the loading dialog shows resultCode, with 1 turned into 2 for an
 * empty list. updateLoadMore runs after every success.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.InteractiveChapterAdapter;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

class InteractiveResponseHandler extends TextHttpResponseHandler {
    final InteractiveActivity activity;

    InteractiveResponseHandler(InteractiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // On failure the loading dialog shows the current resultCode, which is left unchanged
        // here.
        this.activity.loadingDialog.setState(this.activity.resultCode);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        this.activity.searchKey = responseString;
        this.activity.chapters = this.activity.loadChapters();
        this.activity.chapterAdapter = new InteractiveChapterAdapter(this.activity.chapters, this.activity, R.layout.listitem_chapter);
        if(this.activity.chapters != null && this.activity.chapters.size() > 0) {
            this.activity.chapterList.setAdapter(this.activity.chapterAdapter);
            this.activity.listView.setVisibility(View.VISIBLE);
            this.activity.loadingDialog.hide();
        } else {
            this.activity.emptyStub.setVisibility(View.VISIBLE);
            if(this.activity.resultCode == 1 && this.activity.chapters.size() == 0) {
                this.activity.resultCode = 2;
            }

            this.activity.loadingDialog.setState(this.activity.resultCode);
        }

        this.activity.updateLoadMore();
    }
}
