/*
 * Sends an empty message to the player's progressHandler about once a second until
 * setStopRequested(true) is called or the thread is interrupted.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

class PlayerProgressThread extends Thread {

	final PlayerActivity activity;
	/**
	 * Checked before each tick, so a stop takes effect within about one second.
	 */
	private boolean stopRequested = false;

	PlayerProgressThread(PlayerActivity playerActivity) {
		activity = playerActivity;
	}

	void setStopRequested(boolean requestStop) {
		stopRequested = requestStop;
	}

	@Override
	public void run() {
		try {
			while (!stopRequested) {
				if (stopRequested) {
					break;
				}
				Message msg = new Message();
				activity.progressHandler.sendMessage(msg);
				sleep(1000);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
