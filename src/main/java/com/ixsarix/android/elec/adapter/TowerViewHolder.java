/*
 * Caches the three text views of one TowerAdapter row.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.TextView;

/**
 * 视图持有者
 */
class TowerViewHolder {
    TextView towerTypeView;
    TextView towerNoView;
    TextView lineNameView;
}
