/*
 * Holds the two text views of one POI row so that PoiInfoAdapter can refill them without looking
 * them up again.
 */
package com.ixsarix.android.elec.activity;

import android.widget.TextView;

/**
 * ViewHolder：用于优化ListView加载性能
 *
 */
class PoiViewHolder {
    final LocationActivity activity;

    PoiViewHolder(LocationActivity activity) {
        this.activity = activity;
    }

    TextView nameView;// POI名称
    TextView addressView;// POI地址
}
