/*
 * Performs a one-time seek: the first message that finds the player playing with autoPlay set
 * clears the flag and seeks to seekPosition().
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;

class PlayerSeekHandler extends Handler {

	final PlayerActivity activity;

	PlayerSeekHandler(PlayerActivity playerActivity) {
		activity = playerActivity;
	}

	@Override
	public void handleMessage(Message message) {
		if ((activity.playerView.mMediaPlayerDelegate.isPlaying()) && (activity.autoPlay)) {
			activity.autoPlay = false;
			activity.playerView.mMediaPlayerDelegate.mediaPlayer.seekTo(activity.seekPosition());
		}
	}

}
