/*
 * Caches the name, nested list, icon and clickable container of one EquipmentAdapter row, kept as
 * the row view's tag for reuse.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.widget.HeighListView;

class EquipmentViewHolder {
	TextView nameView;
	HeighListView childList;
	ImageView icon;
	LinearLayout container;
	final EquipmentAdapter adapter;

	EquipmentViewHolder(final EquipmentAdapter adapter) {
		this.adapter = adapter;
	}
	
}
