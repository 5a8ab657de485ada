/*
 * Click handler for photo slot 3. It sets pickTarget to 3 and opens the picker with pendingKey,
 * whatever threatId holds.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class TreatInfoSlot3ClickListener implements View.OnClickListener {
	final TreatInfoActivity activity;

	TreatInfoSlot3ClickListener(final TreatInfoActivity parent) {
		this.activity = parent;
	}

	@Override
	public void onClick(final View v) {
		this.activity.pickTarget = 3;
		this.activity.photoPicker.pick(this.activity.pendingKey);
	}
}
