/*
 * Background ticker for the exam countdown; the countdown handler stops it by setting its stop
 * flag once time runs out.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class ExamTimerThread extends Thread {
	/**
	 * Checked before each tick; a tick already queued may still reach the handler after the flag
	 * is set.
	 */
	private boolean stopRequested = false;
	final ExamFragmentMainActivity activity;

	ExamTimerThread(ExamFragmentMainActivity activity) {
		this.activity = activity;
	}

	void setStopRequested(boolean stop) {
		this.stopRequested = stop;
	}

	// sends one tick per second to the countdown handler until stopped
	@Override
	public void run() {
		try {
			while (!this.stopRequested) {
				if (this.stopRequested) {
					break;
				}
				Message message = new Message();
				message.what = 1;
				this.activity.handler.sendMessage(message);
				sleep(1000);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
