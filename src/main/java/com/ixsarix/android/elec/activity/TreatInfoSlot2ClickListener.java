/*
 * Click handler for photo slot 2. Only while threatId is null, it sets pickTarget to 2 and opens
 * the picker with pendingUrl2.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class TreatInfoSlot2ClickListener implements View.OnClickListener {
	final TreatInfoActivity activity;

	TreatInfoSlot2ClickListener(final TreatInfoActivity parent) {
		this.activity = parent;
	}

	@Override
	public void onClick(final View v) {
		if (this.activity.threatId == null) {
			this.activity.pickTarget = 2;
			this.activity.photoPicker.pick(this.activity.pendingUrl2);
		}
	}
}
