/*
 * Runs on the Timer's thread and only sends an empty message to the activity's handler, which does
 * the button updates on its own thread.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

import java.util.TimerTask;

/**
 * 定时发送倒计时消息
 * 
 */
class RegisterCountdownTimerTask extends TimerTask {

	final RegisterActivity activity;

	RegisterCountdownTimerTask(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Message message = new Message();
		activity.handler.sendMessage(message);
	}
}
