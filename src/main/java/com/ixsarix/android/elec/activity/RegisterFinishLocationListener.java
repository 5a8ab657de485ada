/*
 * Stores the longitude and latitude of each delivered location fix on the activity, and stops the
 * location client in that same callback.
 */
package com.ixsarix.android.elec.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class RegisterFinishLocationListener implements BDLocationListener {
	final RegisterFinishActivity activity;

	public RegisterFinishLocationListener(RegisterFinishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation arg0) {
		activity.longitude = arg0.getLongitude();
		activity.latitude = arg0.getLatitude();
		activity.locationClient.stop();
	}
}
