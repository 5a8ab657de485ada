/*
 * Click handler that toggles voice playback in TreatInfoActivity through toggleVoicePlayback.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class TreatInfoRefreshClickListener implements View.OnClickListener {
	final TreatInfoActivity activity;

	TreatInfoRefreshClickListener(final TreatInfoActivity parent) {
		this.activity = parent;
	}

	@Override
	public void onClick(final View v) {
		this.activity.toggleVoicePlayback();
	}
}
