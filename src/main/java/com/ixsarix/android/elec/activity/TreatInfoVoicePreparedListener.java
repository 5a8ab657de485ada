/*
 * Once the player is prepared, clears hasVoice, stops the play button's animation, shows the clip
 * length and makes the play button visible.
 */
package com.ixsarix.android.elec.activity;

import android.media.MediaPlayer;
import android.view.View;

import com.ixsarix.android.elec.widget.ViewAnimator;

class TreatInfoVoicePreparedListener implements MediaPlayer.OnPreparedListener {
	final TreatInfoActivity activity;

	TreatInfoVoicePreparedListener(final TreatInfoActivity parent) {
		this.activity = parent;
	}

	@Override
	public void onPrepared(final MediaPlayer mp) {
		this.activity.hasVoice = false;
		ViewAnimator.stop(this.activity.playButton);
		// The length is in whole seconds by integer division; a 4,700 ms clip shows as 4 followed
		// by two apostrophes.
		String duration = this.activity.player.getDuration() / 1000 + "''";
		this.activity.voiceLabel.setText(duration);
		this.activity.playButton.setVisibility(View.VISIBLE);
	}
}
