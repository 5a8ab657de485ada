/*
 * Main-thread handler that, on any message, resets the activity's MediaPlayer and starts preparing
 * it asynchronously from the file path held in pendingId.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;

class TreatInfoPlayerHandler extends Handler {
	final TreatInfoActivity activity;

	TreatInfoPlayerHandler(final TreatInfoActivity parent) {
		super();
		this.activity = parent;
	}

	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		// Without a player there is nothing to prepare, so the message is dropped.
		if (this.activity.player == null) {
			return;
		}
		this.activity.player.reset();
		try {
			// With no path, the player is left in its reset state.
			if (this.activity.pendingId != null) {
				this.activity.player
						.setDataSource(this.activity.pendingId);
				this.activity.player.prepareAsync();
			}
		} catch (final IOException error) {
			error.printStackTrace();
		}
	}
}
