/*
 * Caches the name view of one child row of HontOutExpandableAdapter, stored as the view's tag.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.TextView;

class HontOutChildViewHolder {
    TextView nameView;
    
    final HontOutExpandableAdapter adapter;
    
    HontOutChildViewHolder(final HontOutExpandableAdapter adapter) {
        this.adapter = adapter;
    }
}
