/*
 * Hides the letter hint overlay. LetterSelectChangeListener posts it with a one-second delay after
 * each letter is selected.
 */
package com.ixsarix.android.elec.activity;

class HideLetterHintRunnable implements Runnable {
	final SelectCityActivity activity;

	HideLetterHintRunnable(SelectCityActivity selectCityActivity) {
		this.activity = selectCityActivity;
	}

	@Override
	public void run() {
		activity.overlayText.setVisibility(8);
	}
}
