/*
 * Amplitude callback that swaps the recording hint icon to one of the activity's frame images.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.common.AmplitudeListener;

class TreatInfoProgressListener implements AmplitudeListener {
	final TreatInfoActivity activity;

	TreatInfoProgressListener(final TreatInfoActivity parent) {
		this.activity = parent;
	}

	@Override
	public void onAmplitude(final float amplitude) {
		// Pick the frame image matching the current amplitude
		final int index = (int) (7f * amplitude);
		// The index is seven times the amplitude, truncated; for example, 0.5 gives frame 3.
		if (index >= 0) {
			final int resId = this.activity.frameIds[(int) (7f * amplitude)];
			this.activity.hintIcon.setImageResource(resId);
		}
	}
}
