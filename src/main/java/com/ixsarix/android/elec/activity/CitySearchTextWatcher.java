/*
 * Switches the city picker between browsing and searching as the search text changes, and does all
 * of its work in onTextChanged.
 */
package com.ixsarix.android.elec.activity;

import android.text.Editable;
import android.text.TextWatcher;

class CitySearchTextWatcher implements TextWatcher {
	final SelectCityActivity activity;

	CitySearchTextWatcher(SelectCityActivity selectCityActivity) {
		this.activity = selectCityActivity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before,
			int count) {
		// Any non-empty query hides the letter index and the full list, then fills searchResults
		// afresh through searchCities.
		if ((text.toString() != null) && (!"".equals(text.toString()))) {
			// The results are cleared first, so each keystroke shows only matches for the current
			// text and never piles them onto earlier results.
			activity.searchResults.clear();
			activity.letterListView.setVisibility(8);
			activity.cityListView.setVisibility(8);
			activity.searchCities(text.toString());

			// When nothing matches, the empty-result text replaces the result list; otherwise the
			// list is shown and its adapter is told that the shared searchResults list changed.
			if (activity.searchResults.size() <= 0) {
				activity.emptyText.setVisibility(0);
				activity.searchListView.setVisibility(8);
			} else {
				activity.emptyText.setVisibility(8);
				activity.searchListView.setVisibility(0);
				activity.searchAdapter.notifyDataSetChanged();
			}
		} else {
			// Clearing the text brings back the letter index and the full list and hides both
			// search views.
			activity.letterListView.setVisibility(0);
			activity.cityListView.setVisibility(0);
			activity.searchListView.setVisibility(8);
			activity.emptyText.setVisibility(8);
		}
	}
}
