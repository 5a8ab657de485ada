/*
 * Holds the views found in one tower_listview row, stored as its tag so ElecInfoAdapter2 can
 * rebind recycled rows without new lookups.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ElecInfoViewHolder2 {
    TextView nameView;
    TextView dateView;
    RelativeLayout rootLayout;
    LinearLayout resultLayout;
    LinearLayout payInfoLayout;
    LinearLayout estimateLayout;
}
