/*
 * Updates the resend button each time a countdown message arrives. Above zero it shows the
 * remaining count. At zero it re-enables sending, restores the click listener and label, resets
 * countdown to 60 and cancels the timer.
 */
package com.ixsarix.android.elec.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

/**
 * 获取验证码，60秒倒计时
 * 
 * 
 */
class RegisterCountdownHandler extends Handler {
	final RegisterActivity activity;

	RegisterCountdownHandler(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressLint("HandlerLeak")
	public void handleMessage(Message msg) {
		try {
			if (activity.countdown > 0) {
				activity.sendCodeButton.setText("重新获取(" + activity.countdown + ")");
			} else {
				activity.canSend = true;
	            //倒计时停止后发送按钮可用
				activity.sendCodeButton.setOnClickListener(activity);
	            activity.sendCodeButton.setText("重新获取");
	            activity.countdown=60;
	            activity.timer.cancel();
			}
			// This also runs after a reset, leaving 59. For example, a countdown of 3 shows "(3)"
			// and then becomes 2.
			activity.countdown--;
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
