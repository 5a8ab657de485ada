/*
 * Updates the resend button once per timer message: it shows the seconds left, and at zero
 * re-enables sending, restores the label and cancels the timer.
 */
package com.ixsarix.android.elec.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

class ForgetPasswordCountdownHandler extends Handler {
	final ForgetPasswordActivity activity;

	ForgetPasswordCountdownHandler(ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressLint({ "HandlerLeak" })
	public void handleMessage(Message message) {
		try {
			if (this.activity.countdownSeconds > 0) {
				this.activity.sendCodeView
						.setText("重新获取("
								+ this.activity.countdownSeconds
								+ ")");
			} else {
				// countdown over: allow resending and reset the timer
				this.activity.canSendCode = true;
				this.activity.sendCodeView.setText("重新获取");
				this.activity.countdownSeconds = 60;
				this.activity.countdownTimer.cancel();
			}
			// This runs after the reset too, so the count stored after a finished countdown is 59,
			// e.g. 1 shows (1), then 0 resets to 60 and drops to 59.
			this.activity.countdownSeconds--;
			super.handleMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
