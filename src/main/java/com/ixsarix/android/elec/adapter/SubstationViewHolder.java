/*
 * Caches the name and edit icon views of one room row for the SubstationListAdapter that created
 * it.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SubstationViewHolder {

    final SubstationListAdapter outer;

    SubstationViewHolder(SubstationListAdapter pOuter) {
        this.outer = pOuter;
    }

    TextView nameView;

    ImageView iconView;

}
