/*
 * Validates and sends the feedback form: an empty text field only shows a tip, otherwise a modal
 * progress dialog is opened before submitFeedback runs.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.StringUtils;

class FeedBackSubmitListener implements View.OnClickListener {
    final FeedBackActivity activity;

    FeedBackSubmitListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (StringUtils.isEmpty(this.activity.feedbackEdit.getText().toString())) {
            this.activity.showTip("请输入反馈意见！");
            return;
        }
        // The dialog is stored on the activity so the response handlers can dismiss it when the
        // request ends.
        this.activity.progressDialog = ProgressDialog.show(this.activity, "", this.activity.getResources().getString(R.string.submit_message), true);
        this.activity.submitFeedback();
    }
}
