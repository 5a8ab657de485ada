/*
 * Returns the tapped entry from the recent-city grid to the caller and closes the picker. Recent
 * cities are plain strings, so the entry is sent as is under the "city" extra with result code 16.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class RecentCityClickListener implements AdapterView.OnItemClickListener {
	final CityAdapter adapter;

	RecentCityClickListener(CityAdapter cityAdapter) {
		this.adapter = cityAdapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		Intent intent = new Intent();
		intent.putExtra("city", (String) adapter.activity.recentCities.get(index));
		adapter.activity.setResult(16, intent);
		adapter.activity.finish();
	}
}
