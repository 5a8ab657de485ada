package com.ixsarix.android.elec.adapter;

import android.widget.TextView;

/**
 * Holds the name view of one group row, kept as the row's tag.
 */
class HontOutGroupViewHolder {
    TextView nameView;
    
    final HontOutExpandableAdapter adapter;
    
    HontOutGroupViewHolder(final HontOutExpandableAdapter adapter) {
        this.adapter = adapter;
    }
}
