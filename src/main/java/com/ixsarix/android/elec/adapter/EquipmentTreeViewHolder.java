/*
 * Caches the child views of one EquipmentTreeAdapter row and is stored in the row view's tag, so
 * rebinding a recycled row skips looking them up again.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.widget.HeighListView;

class EquipmentTreeViewHolder {
	
	TextView titleView;

	HeighListView primaryList;
    TextView primaryLabel;

	HeighListView secondaryList;
    TextView secondaryLabel;

	HeighListView tertiaryList;

	LinearLayout container;

    ImageView arrowView;

    final EquipmentTreeAdapter owner;

    EquipmentTreeViewHolder(EquipmentTreeAdapter each) {
        this.owner = each;
    }
}
