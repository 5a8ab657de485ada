/*
 * Keeps a reference to its owning CityListAdapter and to a single TextView, for reuse by that
 * adapter's recycled rows.
 */
package com.ixsarix.android.elec.activity;

import android.widget.TextView;

class CityListViewHolder {
	final CityListAdapter owner;
	TextView textView;

	CityListViewHolder(CityListAdapter cityListAdapter) {
		this.owner = cityListAdapter;
	}
}
