/*
 * Caches the name view and room grid of one site row for the SiteAdapter2 that created it.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.GridView;
import android.widget.TextView;

class SiteViewHolder2 {

    final SiteAdapter2 outer;

    SiteViewHolder2(SiteAdapter2 pOuter) {
        this.outer = pOuter;
    }

    TextView nameView;

    GridView roomGridView;

}
