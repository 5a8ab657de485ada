/*
 * Caches the address, time, status and container views of one ThreatAdapter row.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 视图持有者
 */
class ThreatViewHolder {
    TextView addressView;
    TextView timeView;
    TextView statusView;
    LinearLayout container;
}
