/*
 * Caches the name view, nested site list and action area of one owner row, tied to the adapter
 * that built it.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

class OwnerViewHolder {

    final OwnerAdapter outer;

    OwnerViewHolder(OwnerAdapter pOuter) {
        this.outer = pOuter;
    }

    TextView nameView;

    ListView siteListView;

    LinearLayout actionLayout;
}
