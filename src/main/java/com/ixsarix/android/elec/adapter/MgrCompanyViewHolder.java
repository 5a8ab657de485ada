/*
 * Caches the name and phone views of one company row, along with a reference to its adapter.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.TextView;

class MgrCompanyViewHolder {
	final MgrCompanyAdapter adapter;

	MgrCompanyViewHolder(MgrCompanyAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	TextView nameView;
	TextView telView;

}
