/*
 * Caches the name, result text and three section layouts of one ElecInfoAdapter4 row.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 视图持有者
 */
class ElecInfoViewHolder4 {
    TextView nameView;
    TextView resultView;
    LinearLayout resultLayout;
    LinearLayout payLayout;
    LinearLayout estimateLayout;
}
