/*
 * Caches the three text views of one SwitchAdapter row.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.TextView;

/**
 * 开关视图持有者
 */
class SwitchViewHolder {
    TextView switchNoView;
    TextView switchFactoryView;
    TextView lineNameView;
}
