/*
 * Caches an info row's name and result texts and its result, pay and estimate card layouts for
 * reuse.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class ElecInfoViewHolder{
    TextView nameView;
    TextView resultView;
    LinearLayout resultLayout;
    LinearLayout payLayout;
    LinearLayout estimateLayout;
}
