/*
 * Holds the name view of one service grid cell.
 */
package com.ixsarix.android.elec.fragment;

import android.widget.TextView;

class ServiceViewHolder {
	TextView nameText;
	final HomeFragment fragment;
	
	ServiceViewHolder(HomeFragment fragment) {
		this.fragment = fragment;
	}
}
