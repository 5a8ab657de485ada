/*
 * Click handler for photo slot 1. Only while threatId is null, it sets pickTarget to 1 and opens
 * the picker with pendingUrl.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class TreatInfoSlot1ClickListener implements View.OnClickListener {
	final TreatInfoActivity activity;

	TreatInfoSlot1ClickListener(final TreatInfoActivity parent) {
		this.activity = parent;
	}

	@Override
	public void onClick(final View v) {
		if (this.activity.threatId == null) {
			this.activity.pickTarget = 1;
			this.activity.photoPicker.pick(this.activity.pendingUrl);
		}
	}
}
