package com.ixsarix.android.elec.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the name and icon views of one home_item cell.
 */
class ServiceItemViewHolder {

    TextView nameView;

    ImageView iconView;

}
