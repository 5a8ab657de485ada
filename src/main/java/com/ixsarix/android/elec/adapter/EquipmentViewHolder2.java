/*
 * Caches the name, model list, check row and check icon of one equipment row; the adapter
 * reference is stored but not read here.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.widget.HeighListView;

class EquipmentViewHolder2 {
	final EquipmentAdapter2 adapter;
	EquipmentViewHolder2(EquipmentAdapter2 adapter) {
		this.adapter = adapter;
	}
	TextView nameView;
	HeighListView itemList;
	LinearLayout checkRow;
	ImageView checkIcon;
}
