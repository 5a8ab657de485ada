/*
 * Click listener that opens FeedBackActivity from UnionBankListActivity, passing no extras and
 * leaving the current page on the back stack.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

/**
 * 用户反馈单击事件
 */
class UnionBankFeedbackListener implements View.OnClickListener {

    final UnionBankListActivity activity;

    UnionBankFeedbackListener(UnionBankListActivity parentObject) {
        this.activity = parentObject;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, FeedBackActivity.class);
        activity.startActivity(intent);
    }
}
