/*
 * Caches the single title view of a TitleListAdapter row.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.TextView;

class TitleViewHolder {

    TextView titleView;

}
