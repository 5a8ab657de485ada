/*
 * Holds the name, address, distance and call-icon views of one service row, kept as the row view's
 * tag by ServiceTypeAdapter.
 */
package com.ixsarix.android.elec.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ServiceTypeViewHolder {
	TextView nameView;
	TextView addressView;
	TextView distanceView;
	ImageView callIcon;
}
