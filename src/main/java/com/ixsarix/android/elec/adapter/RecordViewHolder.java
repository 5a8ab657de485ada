/*
 * Caches the views of one row of a RouteTaskAdapter, including a nested list and its action
 * controls, tied to the adapter that created it.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

class RecordViewHolder {

    final RouteTaskAdapter outer;

    RecordViewHolder(RouteTaskAdapter pOuter) {
        this.outer = pOuter;
    }

    LinearLayout container;

    LinearLayout footerLayout;

    TextView titleView;

    TextView subtitleView;

    TextView infoView;

    ImageButton iconButton;

    ListView listView;

    Button actionButton;

}
