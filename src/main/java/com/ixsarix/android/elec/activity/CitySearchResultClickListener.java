/*
 * Returns the tapped search result to the caller under the "city" extra with result code 16 and
 * closes the picker. The tapped index is read straight from searchResults, so the search list must
 * be showing that same list.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixsarix.android.elec.domain.City;

class CitySearchResultClickListener implements AdapterView.OnItemClickListener {
	final SelectCityActivity activity;

	CitySearchResultClickListener(SelectCityActivity selectCityActivity) {
		this.activity = selectCityActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		Intent intent = new Intent();
		intent.putExtra("city", ((City) activity.searchResults.get(index)).getName());
		activity.setResult(16, intent);
		activity.finish();
	}
}
