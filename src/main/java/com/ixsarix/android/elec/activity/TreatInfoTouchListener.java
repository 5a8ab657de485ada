/*
 * Forwards each touch to onRecordTouch after clearing focus from descInput.
 */
package com.ixsarix.android.elec.activity;

import android.view.MotionEvent;
import android.view.View;

class TreatInfoTouchListener implements View.OnTouchListener {
	final TreatInfoActivity activity;

	TreatInfoTouchListener(final TreatInfoActivity parent) {
		this.activity = parent;
	}

	@Override
	public boolean onTouch(final View view, final MotionEvent event) {
		this.activity.descInput.clearFocus();
		this.activity.onRecordTouch(view, event);
		// Returning true consumes the whole gesture.
		return true;
	}
}
