/*
 * Caches a row's name text and check mark for OrderResultAdapter's recycled rows.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CheckableViewHolder {
	TextView nameView;
	ImageView checkView;
}
