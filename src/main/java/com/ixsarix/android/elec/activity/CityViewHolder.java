/*
 * Holds the letter header and name views of one city row, stored as the row's tag so CityAdapter
 * can rebind a recycled row without looking the views up again.
 */
package com.ixsarix.android.elec.activity;

import android.widget.TextView;

class CityViewHolder {
	final CityAdapter adapter;
	TextView letterView;
	TextView nameView;

	CityViewHolder(CityAdapter cityAdapter) {
		this.adapter = cityAdapter;
	}
}
