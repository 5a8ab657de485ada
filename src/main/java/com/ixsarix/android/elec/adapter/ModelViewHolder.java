/*
 * Caches the views of one model row, including its service list, horizontal list and footer texts,
 * for reuse by an adapter.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.widget.HeighListView;
import com.ixsarix.android.elec.widget.HorizontalListView;

class ModelViewHolder {
	TextView titleView;
	TextView subtitleView;
	TextView statusView;
	HeighListView serviceList;
	LinearLayout containerLayout; //容器布局
	TextView priceView;
	TextView balanceView;
	LinearLayout footerLayout;
	HorizontalListView horizontalList;
	TextView amountView;
	LinearLayout serviceListLayout;
}
