/*
 * Returns the tapped hot city from the hot-city grid to the caller and closes the picker. The grid
 * index is read straight from the activity's hotCities, which is also the list CityAdapter gives
 * to the grid's adapter.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixsarix.android.elec.domain.City;

class HotCityClickListener implements AdapterView.OnItemClickListener {
	final CityAdapter adapter;

	HotCityClickListener(CityAdapter cityAdapter) {
		this.adapter = cityAdapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		Intent intent = new Intent();
		intent.putExtra("city", ((City) adapter.activity.hotCities.get(index)).getName());
		adapter.activity.setResult(16, intent);
		adapter.activity.finish();
	}
}
