/*
 * When voice playback ends, rewinds the player to the start and sets the voice icon back to the
 * sound_3 drawable, so playback can begin again from zero.
 */
package com.ixsarix.android.elec.activity;

import android.media.MediaPlayer;

import com.ixsarix.android.elec.R;

class TreatInfoVoiceCompletionListener implements MediaPlayer.OnCompletionListener {
	final TreatInfoActivity activity;

	TreatInfoVoiceCompletionListener(final TreatInfoActivity parent) {
		this.activity = parent;
	}

	@Override
	public void onCompletion(final MediaPlayer mp) {
		this.activity.player.seekTo(0);
		this.activity.voiceIcon.setBackgroundResource(R.drawable.sound_3);
	}
}
