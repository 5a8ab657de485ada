/*
 * Click handler that routes a tap on the bound view to the device message screen's normal back
 * navigation.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class DeviceMessageBackListener implements View.OnClickListener {
	private final DeviceMessageActivity activity;

	DeviceMessageBackListener(DeviceMessageActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
