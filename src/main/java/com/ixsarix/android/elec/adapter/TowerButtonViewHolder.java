/*
 * Caches the three text views and two action buttons of one TowerButtonAdapter row.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.Button;
import android.widget.TextView;

/**
 * 视图持有者
 */
class TowerButtonViewHolder {
    TextView towerTypeView;
    TextView towerNoView;
    TextView lineNameView;
    Button firstButton;
    Button secondButton;
}
