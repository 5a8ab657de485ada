/*
 * Caches a category row's name view and nested service list for reuse.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.TextView;

import com.ixsarix.android.elec.widget.HeighListView;

class DataBaseViewHolder {
	TextView nameView; // 名称文本
	HeighListView serviceListView;
}
