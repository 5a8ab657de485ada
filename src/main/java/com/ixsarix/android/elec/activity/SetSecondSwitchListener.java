/*
 * Sends every change of the second settings switch to setVibrationEnabled, with the switch's new
 * checked state as the value.
 */
package com.ixsarix.android.elec.activity;

import android.widget.CompoundButton;

class SetSecondSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final SetActivity activity;

	SetSecondSwitchListener(SetActivity setActivity) {
		this.activity = setActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		activity.setVibrationEnabled(isChecked);
	}
}
