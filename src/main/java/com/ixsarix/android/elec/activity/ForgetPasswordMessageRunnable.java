/*
 * Posted by the code response handler to show the activity's codeMessage on timerHandler's thread;
 * an empty message shows nothing.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.common.StringUtils;

class ForgetPasswordMessageRunnable implements Runnable {
    final ForgetPasswordCodeResponseHandler responseHandler;

    ForgetPasswordMessageRunnable(ForgetPasswordCodeResponseHandler handler) {
        this.responseHandler = handler;
    }

    @Override
    public void run() {
        if (!StringUtils.isEmpty(this.responseHandler.activity.codeMessage)) {
            this.responseHandler.activity.showTip(this.responseHandler.activity.codeMessage);
        }
    }
}
