/*
 * Submit button for the Gf screen, run only when check() passes. It then shows the submitting
 * progress dialog, stored on the activity so the handler can dismiss it, and starts
 * GfSubmitThread. A failed check starts nothing.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.ixsarix.android.elec.R;

/**
 * 提交点击事件监听器
 *
 */
class GfSubmitClickListener implements View.OnClickListener {

    final ProcessResultGfActivity activity;

    GfSubmitClickListener(ProcessResultGfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.check()) {
            activity.progressDialog = ProgressDialog.show(
                    activity, "", activity.getResources().getString(R.string.doing_submit), true);
            new GfSubmitThread(GfSubmitClickListener.this).start();
        }
    }
}
