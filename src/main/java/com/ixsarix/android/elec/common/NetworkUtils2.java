/*
 * Two static checks on device state: whether an active network is available and whether the GPS
 * provider is enabled.
 */
package com.ixsarix.android.elec.common;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.ixsarix.android.elec.R;

public class NetworkUtils2 {

	/**
	 * 检查网络是否可用
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// Returns false when there is no active network at all.
		return info != null && info.isAvailable();
	}

	/**
	 * 检查GPS功能是否启用
	 */
	public static boolean checkGps(Context context) {
		LocationManager locManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		boolean enabled = locManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);
		// When GPS is off, it shows a notice, opens the location settings screen and returns
		// false, so the context must be able to start activities.
		if (enabled)
			return true;
		else {
			Toast.makeText(context, R.string.dialog_network_alert,
					Toast.LENGTH_LONG).show();
			Intent GPSIntent = new Intent(
					android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			context.startActivity(GPSIntent);
			return false;
		}
	}
}
