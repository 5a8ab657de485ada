/*
 * Receives location fixes for the city picker and changes the first list row to show either the
 * located city or a failure state.
 */
package com.ixsarix.android.elec.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class CityLocationListener implements BDLocationListener {
	final SelectCityActivity activity;

	public CityLocationListener(SelectCityActivity selectCityActivity) {
		this.activity = selectCityActivity;
	}

	@Override
	public void onReceiveLocation(BDLocation bdLocation) {
		activity.logger.log("info", "city = " + bdLocation.getCity());
		// Only the first fix after isReady is set is used, and the flag is cleared straight away
		// so later fixes change nothing until a retry sets it again.
		if (activity.isReady) {
			activity.isReady = false;
			if (bdLocation.getCity() == null) {
				// A fix with no city switches to mode 3, the "not located, please choose" row.
				activity.listMode = 3;
				activity.cityListView.setAdapter(activity.listAdapter);
				activity.listAdapter.notifyDataSetChanged();
			} else {
				// The last character of the reported name is removed, so a six-character name
				// becomes five characters.
				activity.currentCity = bdLocation.getCity().substring(0, bdLocation.getCity()
						.length() - 1);
				activity.listMode = 2;
				// The adapter is set again before notifying, so the list rebuilds its rows,
				// including the fresh-inflated header row that reads listMode.
				activity.cityListView.setAdapter(activity.listAdapter);
				activity.listAdapter.notifyDataSetChanged();
			}
		}
	}

}
