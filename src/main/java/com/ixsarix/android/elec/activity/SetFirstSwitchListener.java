/*
 * Sends every change of the first settings switch to setTipEnabled, with the switch's new checked
 * state as the value.
 */
package com.ixsarix.android.elec.activity;

import android.widget.CompoundButton;

class SetFirstSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final SetActivity activity;

	SetFirstSwitchListener(SetActivity setActivity) {
		this.activity = setActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		activity.setTipEnabled(isChecked);
	}
}
