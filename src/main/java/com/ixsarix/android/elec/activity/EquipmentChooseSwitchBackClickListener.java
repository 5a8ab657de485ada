/*
 * Sends a click on EquipmentChooseSwitchActivity's back control to onBackPressed, so it acts like
 * the system back key.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class EquipmentChooseSwitchBackClickListener implements View.OnClickListener {

	 final EquipmentChooseSwitchActivity activity;

	 EquipmentChooseSwitchBackClickListener(EquipmentChooseSwitchActivity activity) {
		 this.activity = activity;
	 }

	 @Override
	 public void onClick(View v) {
		 activity.onBackPressed();
	 }
	 
 }
