/*
 * Caches one EquipmentAdapter3 row's title, sub-list and container in the row view's tag, so
 * recycled rows skip the view lookups.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.widget.HeighListView;

class EquipmentViewHolder3 {
	
	TextView titleView;
	HeighListView subList;
	LinearLayout container;

    final EquipmentAdapter3 owner;

    EquipmentViewHolder3 (EquipmentAdapter3 each) {
        this.owner = each;
    }
	
}
