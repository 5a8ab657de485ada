/*
 * Sends a click on EquipmentSelectedActivity's back control to onBackPressed, so it acts like the
 * system back key.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class EquipmentSelectedBackClickListener implements View.OnClickListener {

	final EquipmentSelectedActivity activity;

	EquipmentSelectedBackClickListener(EquipmentSelectedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
