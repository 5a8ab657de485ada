/*
 * Sends a click on EquipmentManagerActivity's back control to onBackPressed, so it acts like the
 * system back key.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class EquipmentManagerBackClickListener implements View.OnClickListener {
	
	 final EquipmentManagerActivity activity;

	 EquipmentManagerBackClickListener(EquipmentManagerActivity activity) {
		 this.activity = activity;
	 }
	
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
