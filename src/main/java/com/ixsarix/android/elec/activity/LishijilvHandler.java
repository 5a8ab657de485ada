/*
 * Main-thread handler that shows the history result once the load thread posts. It hides the
 * loading dialog first. A successful but empty result becomes code 2, and the content is hidden.
 * Codes -10 and 500 show the empty stub instead of the content. Only message 1 with code 1 and a
 * non-empty list builds a new HistoryRecordAdapter for the list view.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.HistoryRecordAdapter;

class LishijilvHandler extends Handler {
    final LishijilvActivity activity;

    LishijilvHandler(LishijilvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        this.activity.loadingDialog.hide();
        if(1 == this.activity.resultCode && (this.activity.historyList == null || this.activity.historyList.size() == 0)) {
            this.activity.resultCode = 2;
            this.activity.loadingDialog.setState(this.activity.resultCode);
            this.activity.contentLayout.setVisibility(View.GONE);
        }

        if(this.activity.resultCode != -10 && this.activity.resultCode != 500) {
            if(message.what == 1 && this.activity.resultCode == 1 && this.activity.historyList != null && this.activity.historyList.size() != 0) {
                this.activity.historyAdapter = new HistoryRecordAdapter(this.activity, R.layout.activity_lishijilv_item, this.activity.historyList);
                this.activity.listView.setAdapter(this.activity.historyAdapter);
            }
        } else {
            this.activity.emptyStub.setVisibility(View.VISIBLE);
            this.activity.contentLayout.setVisibility(View.GONE);
        }

    }
}
