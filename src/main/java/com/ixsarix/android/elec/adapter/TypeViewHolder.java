/*
 * Caches the views of one expandable equipment-type row for EquTypeAdapter3 to reuse on recycled
 * rows.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.widget.HeighListView;

/**
 * ListView行内容
 */
class TypeViewHolder {

	RelativeLayout layout;
	ImageButton arrowButton;
	TextView nameText;
	HeighListView subList;
}
