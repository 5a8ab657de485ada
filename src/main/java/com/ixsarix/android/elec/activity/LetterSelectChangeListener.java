/*
 * Scrolls the city list to the section for a letter chosen on the letter index and briefly shows
 * that letter as an overlay.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.widget.LetterSelectListener;

class LetterSelectChangeListener implements LetterSelectListener {
	final SelectCityActivity activity;

	LetterSelectChangeListener(SelectCityActivity selectCityActivity) {
		this.activity = selectCityActivity;
	}

	@Override
	public void onLetterSelected(String letter) {
		activity.scrollStarted = false;
		// Letters with no section in letterIndexMap are ignored entirely, so the overlay is not
		// shown for them.
		if (activity.letterIndexMap.get(letter) != null) {
			int position = ((Integer) activity.letterIndexMap.get(letter)).intValue();
			activity.cityListView.setSelection(position);
			activity.overlayText.setText(letter);
			activity.overlayText.setVisibility(0);
			// The pending hide is removed before a new one is posted, so quick successive
			// selections keep the overlay up until one second after the last one.
			activity.overlayHandler.removeCallbacks(activity.hideOverlayTask);
			activity.overlayHandler.postDelayed(activity.hideOverlayTask, 1000L);
		}
	}
}
