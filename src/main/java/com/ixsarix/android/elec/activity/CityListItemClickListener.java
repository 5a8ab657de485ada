/*
 * Returns the tapped city from the main city list to the caller and closes the picker.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixsarix.android.elec.domain.City;

class CityListItemClickListener implements AdapterView.OnItemClickListener {
	final SelectCityActivity activity;

	CityListItemClickListener(SelectCityActivity selectCityActivity) {
		this.activity = selectCityActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		// Taps on positions 0 to 3 are ignored, because those are the location, recent, hot and
		// spacer rows whose own views handle clicks. The index maps straight into allCities, so
		// that list must line up with the adapter's positions.
		if (index >= 4) {
			Intent intent = new Intent();
			intent.putExtra("city", ((City) activity.allCities.get(index)).getName());
			activity.setResult(16, intent);
			activity.finish();
		}
	}
}
