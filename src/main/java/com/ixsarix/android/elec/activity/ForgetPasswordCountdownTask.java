/*
 * Timer task that only sends an empty message to timerHandler on each run, moving the countdown
 * work onto the handler's thread.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

import java.util.TimerTask;

class ForgetPasswordCountdownTask extends TimerTask {
    final ForgetPasswordActivity activity;

    ForgetPasswordCountdownTask(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.timerHandler.sendMessage(new Message());
    }
}
